/*
 * Shows one game's page in a full-screen WebView and records that the game was played. onCreate
 * reads a GameInfo from the intent. It shows the loading layout instead of the WebView when the
 * game is recommended, configures the WebView, loads the page URL, and stores a played flag under
 * the game's name. startAdTimeout runs at most once per activity; it posts a countdown task after
 * one second and a clearing task after ten seconds on the shared handler. onDestroy removes all of
 * those tasks before the WebView is torn down. The back key must be pressed twice within two
 * seconds to exit, and onResume applies the game's orientation.
 */
package com.belvolia.game.Platform;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class DestoryCastleActivity extends Activity {
    static final String logTag = DestoryCastleActivity.class.getSimpleName();

    String pageUrl;

    ProgressWebView webView;//网页view
    RelativeLayout loadingLayout;//加载页

    /**
     * Delay before ClearAdRunnable is posted from startAdTimeout: 10000 ms, or ten seconds.
     */
    private final int adDurationMillis = 10000;//10秒
    private final int tickMillis = 100;
    /**
     * Created with the activity, so posted runnables run on that thread's looper. Every task this
     * class posts goes through it.
     */
    Handler handler = new Handler();

    int adCountdownSeconds = 10;
    TextView adTimeLeftView;
    /**
     * Set once by startAdTimeout and never reset here, so later calls do nothing.
     */
    private boolean adStarted = false;

    //游戏对象
    private GameInfo gameInfo = null;

    //是否显示广告加载页
    boolean showLoading = false;

    /**
     * 标记游戏已玩
     * @param gname 游戏名称
     */
    private void markUserPlayed(String gname){
        // Every played game shares the "UserPlayed" file, keyed by its name. Marking the same name
        // again just rewrites true.
        SharedPreferences prefs = getSharedPreferences(
                "UserPlayed", Context.MODE_PRIVATE);
        //set(gname)表示已玩
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(gname, true );
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();

    }

    //广告定时器
    final void startAdTimer(){
        // The first countdown tick comes one second after the call. The runnable gets this
        // activity, so it can reach the activity's fields.
        handler.postDelayed(new CountdownRunnable(this), 1000L);
    }


   final boolean isAdUrl(String url){
        // Exact match ignoring case only; no trimming or prefix matching is done. A null url
        // throws before any comparison.
        if(url.equalsIgnoreCase("http://h.4399.com/jss/html5_play9.js")){
            Log.i(logTag,"ads... url="+url);
            return true;
        }else{
            return false;
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView(){
        //初始化UI
        adTimeLeftView = (TextView)findViewById(R.id.tv_ad_time_left);
        // These lookups repeat the ones in onCreate, so the fields are set whether or not the
        // loading branch ran.
        loadingLayout = (RelativeLayout)findViewById(R.id.rl_loading);
        webView = (ProgressWebView)findViewById(R.id.mWebView);
        // Settings, client and download listener are all in place before loadUrl, so the first
        // load uses them.
        configureWebSettings();
        webView.setWebViewClient(new CastleWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.loadUrl(pageUrl);
    }


    final void startAdTimeout(){
        // Repeated calls return here, so only one pair of timers is ever posted.
        if (adStarted) {
            return;
        }
        adStarted = true;
        //开始广告读秒
        startAdTimer();
        //开始process广告定时器
        handler.postDelayed(new ClearAdRunnable(this), adDurationMillis);

    }

    /**
     * WebView 参数设定
     */
    private void configureWebSettings(){
        //对网页中的JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        //优先使用缓存（即使已过期），缓存中没有时从网上获取
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //启用Dom存储
        webView.getSettings().setDomStorageEnabled(true);

        //设置缓存大小为100M
        webView.getSettings().setAppCacheMaxSize(1024*1024*100);
        //启用Database
        webView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = getFilesDir().getAbsolutePath();
        // For example, a files dir of /data/x/files gives /data/x/files/webcache, shared by the
        // Database and AppCache settings below.
        cacheDirPath = cacheDirPath+"/webcache";
        Log.i(logTag,"cacheDirPath="+cacheDirPath);
        //Database缓存目录
        webView.getSettings().setDatabasePath(cacheDirPath);
        //AppCache缓存目录
        webView.getSettings().setAppCachePath(cacheDirPath);
        //启用AppCache
        webView.getSettings().setAppCacheEnabled(true);


        //支持插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        //允许ContentAccess
        webView.getSettings().setAllowContentAccess(true);

        //不允许文件页面跨源读取数据
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

    }

    //退出程序控制

    private long lastBackPressed = 0;
    /**
     * 处理BackPress事件
     */
    private void handleBackPress(){
        long delta = System.currentTimeMillis() - lastBackPressed;

        // Trace: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms gives
        // delta 1500, which is not over 2000, so the app exits. A press at 12500 ms instead would
        // give 2500, show the toast again and restart the window. A delta of exactly 2000 exits.
        if(delta > 2*1000){
            //完成退出功能
            Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
            lastBackPressed=System.currentTimeMillis();
            return;
        }

        finish();
        // After finish, the whole process is ended, not only this activity.
        System.exit(0);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event is consumed, both down and up, so the default back handling never runs.
        // Only the first down of a press, with repeat count 0, counts; auto-repeats while the key
        // is held are swallowed.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            if(event.getAction()==KeyEvent.ACTION_DOWN){
                if(event.getRepeatCount() == 0){
                    handleBackPress();
                }else{
                    return true;
                }
            }
            return true;
        }else{
            return super.dispatchKeyEvent(event);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_destory_castle);
        //获得游戏对象
        gameInfo = (GameInfo)getIntent().getSerializableExtra("gameInfo");


        //是否需要显示加载页
        showLoading = gameInfo.isRecommended();
        // For recommended games the loading layout replaces the WebView. Nothing in this class
        // switches them back.
        if(showLoading){
            loadingLayout = (RelativeLayout)findViewById(R.id.rl_loading);
            loadingLayout.setVisibility(View.VISIBLE);
            webView = (ProgressWebView)findViewById(R.id.mWebView);
            webView.setVisibility(View.GONE);
        }

        pageUrl = gameInfo.getPageUrl();
        //设置并运行webview
        initWebView();
        // Runs on every creation, including recreation, and only rewrites the same true flag.
        markUserPlayed(gameInfo.getGameName());
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending runnable and message. Countdown or clear tasks then
        // cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

    }

    @Override
    public void onPause(){
        super.onPause();
        webView.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for all WebViews in the
        // process, not just this one; onResume resumes them.
        webView.pauseTimers();
    }

    @Override
    public void onResume(){
        // 支持竖屏显示 Portrait/Vertical, 支持横屏显示 Landscape/Horizontal
        if(gameInfo.getScreenOrientation().trim().toLowerCase().equals("portrait")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if(gameInfo.getScreenOrientation().trim().toLowerCase().equals("landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }
}
