/*
 * Home screen of the app. onCreate sets a full-screen layout, creates three empty game grid
 * adapters and the category grid, starts GameXmlLoadTask for the online game list and wires the
 * search, personal-center, tab and category buttons. GameXmlLoadTask later calls back into
 * bindGameGrids, the adapters, loadGameLists, needsUpdate, showUpdateDialog and showMainContent,
 * so those members stay package-visible and rely on EntryStore already being filled. downloadApk
 * and installApk work with ApkDownloadTask and share progressDialog and the fixed Test.apk file.
 * Back presses go through dispatchKeyEvent to a two-press exit check.
 */
package com.belvolia.game.Platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.Common.CategoryAdapter;
import com.belvolia.game.Platform.Common.GameCategories;
import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.gamelist.RecommendGameListBinder;
import com.belvolia.game.Platform.gamelist.PopularGameListBinder;
import com.belvolia.game.Platform.gamelist.LatestGameListBinder;
import com.belvolia.game.Platform.data.EntryStore;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends Activity {

    private GridView categoryGridView;
    private CategoryAdapter categoryAdapter;
    /**
     * Package-visible so GameXmlLoadTask can fill it with the first 12 entries after loading; it
     * is empty until then.
     */
    GameListAdapter newGameAdapter;
    private GridView goodGameGridView;
    GameListAdapter goodGameAdapter;
    GameListAdapter chineseGameAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none yet.
     */
    private long lastBackPressTime = 0;

    /**
     * Called once from onCreate after setContentView, because the view lookups need the inflated
     * layout. Each button gets its own listener object that holds this activity.
     */
    private void bindNavigationButtons() {
        findViewById(R.id.btnHomePage).setOnClickListener(new HomeTabClickListener(this));
        findViewById(R.id.btnCategory).setOnClickListener(new CategoryTabClickListener(this));
        findViewById(R.id.btnRecommend).setOnClickListener(new RecommendTabClickListener(this));
        findViewById(R.id.btnPopular).setOnClickListener(new PopularTabClickListener(this));
        findViewById(R.id.btnLatest).setOnClickListener(new LatestTabClickListener(this));
        findViewById(R.id.btnNewGameMore).setOnClickListener(new RecommendSectionClickListener(this));
        findViewById(R.id.btnGoodGameMore).setOnClickListener(new PopularSectionClickListener(this));
        findViewById(R.id.btnChineseGameMore).setOnClickListener(new ChineseGameClickListener(this));
    }

    private void bindCategoryButtons() {
        findViewById(R.id.btnGirlCategory).setOnClickListener(new OpenDressUpCategoryListener(this));
        findViewById(R.id.btnShootCategory).setOnClickListener(new OpenShootingCategoryListener(this));
        findViewById(R.id.btnAdventureCategory).setOnClickListener(new OpenAdventureCategoryListener(this));
        findViewById(R.id.btnPuzzleCategory).setOnClickListener(new OpenPuzzleCategoryListener(this));
    }

    /**
     * Called from GameXmlLoadTask only after parsing, so it runs once the game list is in
     * EntryStore. For each list the item-click handler is bound before the data.
     */
    final void loadGameLists() {
        ListView recommendListView = (ListView) findViewById(R.id.listViewRecommend);
        RecommendGameListBinder.bindItemClick(this, recommendListView);
        RecommendGameListBinder.bindList(this ,recommendListView);
        ListView popularListView = (ListView) findViewById(R.id.listViewPopular);
        PopularGameListBinder.bindItemClick(this, popularListView);
        PopularGameListBinder.bindList(this ,popularListView);
        ListView latestListView = (ListView) findViewById(R.id.listViewLatest);

        LatestGameListBinder.bindItemClick(this, latestListView);
        LatestGameListBinder.bindList(this, latestListView);
    }

    /**
     * Puts all five tab pages and buttons into their unselected state, so whichever page is shown
     * next starts with all the others hidden.
     */
    final void resetTabStyles() {
        findViewById(R.id.contentMainHome).setVisibility(View.GONE);
        findViewById(R.id.layoutCategory).setVisibility(View.GONE);
        findViewById(R.id.listViewRecommend).setVisibility(View.GONE);
        findViewById(R.id.listViewPopular).setVisibility(View.GONE);
        findViewById(R.id.listViewLatest).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btnHomePage)).setTextColor(Color.BLACK);
        ((Button) findViewById(R.id.btnCategory)).setTextColor(Color.BLACK);
        ((Button) findViewById(R.id.btnRecommend)).setTextColor(Color.BLACK);
        ((Button) findViewById(R.id.btnPopular)).setTextColor(Color.BLACK);
        ((Button) findViewById(R.id.btnLatest)).setTextColor(Color.BLACK);
    }

    /**
     * Shows the main content layout and hides belvoliaBaseGameHome; GameXmlLoadTask calls it near
     * the end of applyGameData.
     */
    final void showMainContent() {
        findViewById(R.id.layout_content_main).setVisibility(View.VISIBLE);
        findViewById(R.id.belvoliaBaseGameHome).setVisibility(View.GONE);
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps cannot close it. The user
     * must pick confirm, handled by ApkDownloadDialogListener, or cancel.
     */
    final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("请升级APP至版本" + EntryStore.getInstance().versionName);
        builder.setMessage(EntryStore.getInstance().versionDescription);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new ApkDownloadDialogListener(this));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.create().show();
    }

    final boolean needsUpdate() {
        String version = EntryStore.getInstance().versionName;
        Log.i("update", version);
        // An update is offered only when the server's versionName does not contain the installed
        // version name and updateToNewVersion is set. Because contains matches substrings, server
        // "1.2.0" with installed "1.2" counts as current.
        return !version.contains(this.getVersionName())
                && EntryStore.getInstance().updateToNewVersion;
    }

    private String getVersionName()
    {
        // This text is returned if the package lookup fails. The server name will not contain it,
        // so needsUpdate then follows updateToNewVersion alone.
        String versionName = "版本号未知";
        try
        {
            versionName = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is always consumed. Only the first ACTION_DOWN (repeat count 0) counts as a
        // press; ACTION_UP and held-key repeats are swallowed, so the default back handling never
        // runs.
        if(event.getKeyCode() ==KeyEvent.KEYCODE_BACK){
            if(event.getAction()== KeyEvent.ACTION_DOWN){
                if(event.getRepeatCount() == 0){
                    handleBackPress();
                }
            }
            return  true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at 10,000 ms shows the hint, and a second press
        // at 11,500 ms exits. A second press at 12,500 ms would instead show the hint again and
        // restart the window.
        if (currentTime - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            finish();
            // After finish, System.exit(0) ends the whole process, so nothing else of the app
            // keeps running.
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ImageButton secretRoomButton = (ImageButton)findViewById(R.id.btnLaunchGame);
        secretRoomButton.setOnClickListener(new SecretRoomClickListener(this));

        GridView gridNewGame = (GridView)findViewById(R.id.gridNewGame);
        // Each grid starts with an empty list; GameXmlLoadTask fills it through setItems after
        // loading.
        newGameAdapter = new GameListAdapter(this,
                R.layout.grid_item_layout, new ArrayList<GameInfo>());
        gridNewGame.setAdapter(newGameAdapter);
        goodGameGridView = (GridView)findViewById(R.id.goodGameGridView);
        goodGameAdapter = new GameListAdapter(this,
                R.layout.grid_item_layout, new ArrayList<GameInfo>());
        goodGameGridView.setAdapter(goodGameAdapter);
        GridView chineseGameGridView = (GridView)findViewById(R.id.chineseGameGridView);
        chineseGameAdapter = new GameListAdapter(this,
                R.layout.grid_item_layout, new ArrayList<GameInfo>());
        chineseGameGridView.setAdapter(chineseGameAdapter);
        categoryGridView = (GridView)findViewById(R.id.categoryGridView);
        categoryAdapter = new CategoryAdapter(this,R.layout.grid_item_category, GameCategories.getCategories());
        categoryGridView.setAdapter(categoryAdapter);

        ArrayList<Category> categories = GameCategories.getCategories();

        categoryGridView.setOnItemClickListener(new CategoryItemClickListener(this, categories));
        GameXmlLoadTask gameLoadTask = new GameXmlLoadTask(this);
        // onCreate returns before any games exist; setup that needs game data runs later in
        // GameXmlLoadTask.applyGameData.
        gameLoadTask.execute("http://games.gameportal.example/games/PlantsMonsters/onlineGame.xml");

        ImageButton searchButton = (ImageButton)findViewById(R.id.btnSearchPanel);
        searchButton.setOnClickListener(new OpenSearchListener(this));
        ImageButton myCenterButton = (ImageButton)findViewById(R.id.btnMyCenter);
        myCenterButton.setOnClickListener(new OpenMyCenterListener(this));
        bindNavigationButtons();
        bindCategoryButtons();
    }

    /**
     * Created by downloadApk, then updated and closed by ApkDownloadTask; it is null until the
     * first download starts.
     */
    ProgressDialog progressDialog;

    void downloadApk(String apkUrl) {
        // A new dialog is made on each call. Its maximum is set later by ApkDownloadTask from the
        // size in EntryStore.
        progressDialog =new ProgressDialog (MainActivity.this);

        //指定进度环的进度环的进度的形式是水平形式：
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.show();

        ApkDownloadTask apkDownloadTask = new ApkDownloadTask(this);
        // ApkDownloadTask receives EntryStore's apkUrl as its first parameter.
        apkDownloadTask.execute(EntryStore.getInstance().apkUrl);
    }

    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Points at the same Test.apk that ApkDownloadTask writes, with the Android package
        // archive type so the package installer can open it.
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Test.apk")), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Each grid's click listener gets its own list from takeFirst, takeFirstSortedByTime or
     * takeFirstChinese, 12 games each. GameXmlLoadTask fills the adapters with the same three
     * calls right after. Grid position i maps to the same game in both as long as EntryStore does
     * not change between them.
     */
    public void bindGameGrids() {
        ArrayList<GameInfo> recommendGames = EntryStore.getInstance().takeFirst(12);
        GridView gridView = (GridView) findViewById(R.id.gridNewGame);
        gridView.setOnItemClickListener(new RecommendItemClickListener(this, recommendGames));
        ArrayList<GameInfo> goodGames = EntryStore.getInstance().takeFirstSortedByTime(12);
        GridView goodGameGridView = (GridView) findViewById(R.id.goodGameGridView);
        goodGameGridView.setOnItemClickListener(new PopularItemClickListener(this, goodGames));
        ArrayList<GameInfo> chinese = EntryStore.getInstance().takeFirstChinese(12);
        GridView chineseGameGridView = (GridView) findViewById(R.id.chineseGameGridView);
        chineseGameGridView.setOnItemClickListener(new ChineseItemClickListener(this, chinese));

    }
}
