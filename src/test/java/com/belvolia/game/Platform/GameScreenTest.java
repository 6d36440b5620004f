/*
 * Tests the screen that plays a game in a WebView. play launches a game record through
 * GameLauncher and returns the started DestoryCastleActivity. The tests then call the WebView's
 * client, chrome client and download listener by hand, as page events would, and move the main
 * looper's clock to run timers. request builds a bare GET request so shouldInterceptRequest can be
 * asked which URLs the screen answers from the app, and text reads such an answer back as UTF-8.
 */
package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvolia.game.Platform.Common.GameLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends AppRun {
    private static DestoryCastleActivity play(String name) throws Exception {
        return play(startMain(), name);
    }

    private static DestoryCastleActivity play(MainActivity main, String name) {
        GameLauncher.launch(main, game(name));
        return next(main, DestoryCastleActivity.class);
    }

    private static WebResourceResponse request(DestoryCastleActivity activity, String url) {
        // A subresource GET with no headers, no gesture and no redirect.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        return shadowOf(activity.webView).getWebViewClient().shouldInterceptRequest(activity.webView, request);
    }

    private static String text(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Every byte is collected before decoding, so a multi-byte UTF-8 character is never split;
        // read gives -1 at the end of the stream.
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void flaggedGameCountsDownBehindTheLoadingPage() throws Exception {
        DestoryCastleActivity activity = play("dressPrincess");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_loading).getVisibility());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, activity.pageUrl, null);
        client.onPageFinished(activity.webView, activity.pageUrl);
        // One second after onPageFinished the text shows 10 seconds left, and after two seconds it
        // shows 9. After ten seconds in all, the overlay is gone and the WebView is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView timeLeft = (TextView) activity.findViewById(R.id.tv_ad_time_left);
        assertEquals("游戏正在加载，剩余 10 秒", timeLeft.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("游戏正在加载，剩余 9 秒", timeLeft.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void closingDuringTheCountdownLeavesNoTimerBehind() throws Exception {
        MainActivity main = startMain();
        GameLauncher.launch(main, game("dressPrincess"));
        // The controller lets the screen be paused, stopped and destroyed while its countdown is
        // running.
        ActivityController<DestoryCastleActivity> game = Robolectric.buildActivity(
                DestoryCastleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        DestoryCastleActivity activity = game.get();
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, activity.pageUrl);
        game.pause().stop().destroy();
        // Eleven seconds is past the ten-second countdown, so an idle looper afterwards means no
        // timer callback is still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void unflaggedGamePlaysAtOnceInItsOrientationAndIsMarkedPlayed() throws Exception {
        // This game loads its page at once with no overlay, asks for its landscape orientation,
        // and is stored as played in UserPlayed. The idle looper after onPageFinished shows that
        // it starts no countdown.
        DestoryCastleActivity activity = play("spaceBlaster");
        assertEquals(View.GONE, activity.findViewById(R.id.rl_loading).getVisibility());
        assertEquals("http://games.gameportal.example/games/play/spaceBlaster.html",
                shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(activity.getSharedPreferences("UserPlayed", 0).getBoolean("spaceBlaster", false));
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, activity.pageUrl);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void adScriptIsSwappedAndLocalPagesAreServedFromTheApp() throws Exception {
        MainActivity main = startMain();
        DestoryCastleActivity activity = play(main, "spaceBlaster");
        // The swapped script is answered with a file kept beside the tests, compared as text.
        // Another script on the same host and an ordinary page both give null, so the WebView
        // fetches them itself.
        assertEquals(new String(Files.readAllBytes(new File(
                        "stubs/data/www.gameportal.example/html5_play9.js").toPath()), "UTF-8"),
                text(request(activity, "http://h.4399.com/jss/html5_play9.js").getData()));
        assertNull(request(activity, "http://h.4399.com/jss/other.js"));
        assertNull(request(activity, "http://games.gameportal.example/index.html"));

        DestoryCastleActivity local = play(main, "localSnake");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, local.getRequestedOrientation());
        assertEquals(text(local.getAssets().open("index.html")),
                text(request(local, "file:///android_asset/index.html").getData()));
    }

    @Test
    public void linksStayDownloadsOpenTheBrowserAndProgressShows() throws Exception {
        DestoryCastleActivity activity = play("spaceBlaster");
        String link = "http://games.gameportal.example/games/play/gemSwap.html";
        // true means the client took the link itself, and the last loaded URL shows it opened in
        // this same WebView.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, link));
        assertEquals(link, shadowOf(activity.webView).getLastLoadedUrl());

        // Both the http and the https form of an APK download must start an ACTION_VIEW intent
        // that carries the same URL.
        for (String apk : new String[] {"http://download.gameportal.example/apk/GamePortal.apk",
                "https://download.gameportal.example/apk/GamePortal.apk"}) {
            shadowOf(activity.webView).getDownloadListener().onDownloadStart(apk, "", "", "", 1);
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(apk, browser.getDataString());
        }

        // Progress 40 shows the bar with that value; 100 hides it.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.webView.progressBar.getVisibility());
        assertEquals(40, activity.webView.progressBar.getProgress());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.webView.progressBar.getVisibility());
    }

    @Test
    public void backKeyAsksFirstThenExits() throws Exception {
        DestoryCastleActivity activity = play("spaceBlaster");
        // The expected text is the prompt that the first back press shows.
        assertBackAsksFirstThenExits(activity, "再按一次退出游戏");
    }
}
