/*
 * Drives MainActivity under Robolectric through the inherited startMain and startPortal. It checks
 * the home grids, tab switching, the back key, the update dialog flows and the bundled-game
 * launch. Each test reads views, shadow dialogs, toasts and started intents. EntryStore's
 * singleton is shared state: names reads its entries, and
 * needsUpdateOnlyWhenAskedForAnotherVersion writes its fields. Tests that need another game list
 * start a portal on a prepared folder before calling startMain.
 */
package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.belvolia.game.Platform.data.EntryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppRun {
    /**
     * Reads the item count of the grid's adapter. It throws if the id is not a GridView or the
     * grid has no adapter yet.
     */
    private static int count(MainActivity activity, int id) {
        return ((GridView) activity.findViewById(id)).getAdapter().getCount();
    }

    /**
     * Counts exact name matches among EntryStore entries. 0 means the game was dropped and 1 means
     * it is kept without a duplicate. Every entry must be a GameInfo with a non-null name, or the
     * cast or equals throws.
     */
    private static int names(String name) {
        int found = 0;
        for (Object game : EntryStore.getInstance().entries) {
            found += ((GameInfo) game).getGameName().equals(name) ? 1 : 0;
        }
        return found;
    }

    @Test
    public void loadsTheListMergesTheBundledOneAndShowsTheHome() throws Exception {
        MainActivity activity = startMain();
        assertEquals(View.GONE, activity.findViewById(R.id.belvoliaBaseGameHome).getVisibility());
        // The counts of 12 and 30 come from the served list. They tie the test to that data file.
        assertEquals(12, count(activity, R.id.gridNewGame));
        assertEquals(12, count(activity, R.id.goodGameGridView));
        assertEquals(12, count(activity, R.id.chineseGameGridView));
        assertEquals(30, ((ViewGroup) activity.findViewById(R.id.bannerFlipper)).getChildCount());
        // After the merge, oldTetris is gone, while localSnake and zombieRun each appear exactly
        // once.
        assertEquals(0, names("oldTetris"));
        assertEquals(1, names("localSnake"));
        assertEquals(1, names("zombieRun"));
        // The downloaded list must be saved here, because usesTheCachedListWhenTheDownloadFails
        // relies on it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "game.xml").isFile());
    }

    @Test
    public void usesTheCachedListWhenTheDownloadFails() throws Exception {
        // The first start only writes game.xml to storage. The list is then served from an empty
        // folder, so the second start cannot download it.
        startMain();
        startPortal(Files.createTempDirectory("empty").toFile());
        MainActivity activity = startMain();
        // Content is still shown, and the 12 new games can only come from the cached file.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_content_main).getVisibility());
        assertEquals(12, count(activity, R.id.gridNewGame));
    }

    @Test
    public void tabsShowTheirPanelAndTurnPink() throws Exception {
        MainActivity activity = startMain();
        // Each row holds the clicked button, the tab button expected to turn pink and the panel
        // expected to show. The two More buttons open another tab's panel.
        int[][] tabs = {
                {R.id.btnCategory, R.id.btnCategory, R.id.layoutCategory},
                {R.id.btnRecommend, R.id.btnRecommend, R.id.listViewRecommend},
                {R.id.btnPopular, R.id.btnPopular, R.id.listViewPopular},
                {R.id.btnLatest, R.id.btnLatest, R.id.listViewLatest},
                {R.id.btnNewGameMore, R.id.btnRecommend, R.id.listViewRecommend},
                {R.id.btnHomePage, R.id.btnHomePage, R.id.contentMainHome},
                {R.id.btnGoodGameMore, R.id.btnPopular, R.id.listViewPopular},
        };
        int[] panels = {R.id.contentMainHome, R.id.layoutCategory, R.id.listViewRecommend,
                R.id.listViewPopular, R.id.listViewLatest};
        int[] buttons = {R.id.btnHomePage, R.id.btnCategory, R.id.btnRecommend, R.id.btnPopular, R.id.btnLatest};
        for (int[] tab : tabs) {
            activity.findViewById(tab[0]).performClick();
            // Exactly one of the five panels may be VISIBLE after each click, and all the others
            // must be GONE.
            for (int panel : panels) {
                assertEquals(panel == tab[2] ? View.VISIBLE : View.GONE, activity.findViewById(panel).getVisibility());
            }
            // Likewise, only the selected tab button is #FF4081, and the rest are black.
            for (int button : buttons) {
                assertEquals(button == tab[1] ? Color.parseColor("#FF4081") : Color.BLACK,
                        ((Button) activity.findViewById(button)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void backKeyAsksFirstThenExits() throws Exception {
        MainActivity activity = startMain();
        assertBackAsksFirstThenExits(activity, "再按一次退出程序");
    }

    @Test
    public void updateDownloadsTheApkAndAsksToInstallIt() throws Exception {
        MainActivity activity = startMain();
        // The served list asks for version 2.0, so startMain leaves the update dialog as the
        // latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请升级APP至版本2.0", shadowOf(dialog).getTitle().toString());
        assertEquals("新版本：更多游戏，更快加载。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The download runs after the click, so the test waits until an install intent is
        // recorded.
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installed file must hold the same bytes as the served package.
        assertEquals(new String(Files.readAllBytes(new File(
                        "stubs/data/download.gameportal.example/apk/GamePortal.apk").toPath())),
                new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
    }

    @Test
    public void updateCancelDoesNothingAndNoStorageToasts() throws Exception {
        MainActivity activity = startMain();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        activity.showUpdateDialog();
        // Storage is unmounted only after the dialog is shown, so the check must happen on the
        // confirm click.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("SD卡不可用，请插入SD卡", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void needsUpdateOnlyWhenAskedForAnotherVersion() throws Exception {
        MainActivity activity = startMain();
        // Either setting versionName to "1.0" or clearing updateToNewVersion turns the result
        // false, so both conditions are needed.
        assertTrue(activity.needsUpdate());
        EntryStore.getInstance().versionName = "1.0";
        assertFalse(activity.needsUpdate());
        EntryStore.getInstance().versionName = "2.0";
        EntryStore.getInstance().updateToNewVersion = false;
        assertFalse(activity.needsUpdate());
    }

    @Test
    public void secretRoomPlaysInLandscape() throws Exception {
        MainActivity activity = startMain();
        // The launch button passes its game as the "gameInfo" extra, which carries both the page
        // and the orientation.
        activity.findViewById(R.id.btnLaunchGame).performClick();
        GameInfo game = (GameInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("gameInfo");
        assertEquals("http://szhong.4399.com/4399swf/upload_swf/ftp16/ssj/6/8/game.html", game.getPageUrl());
        assertEquals("landscape", game.getScreenOrientation());
    }

    /** Starts a portal that serves only the stub's game list, with the given displayFullApp. */
    private void startListOnlyPortal(String displayFullApp) throws Exception {
        // The folder holds only the game list, laid out as host/path. Images and the update
        // package are missing, so those requests fail.
        File data = Files.createTempDirectory("portal").toFile();
        File list = new File(data, "games.gameportal.example/games/PlantsMonsters/onlineGame.xml");
        list.getParentFile().mkdirs();
        // relativize gives the list's path below the data folder, and the same path is read from
        // stubs/data. replace rewrites every "<displayFullApp>true", so "true" leaves the file
        // unchanged.
        String xml = new String(Files.readAllBytes(new File("stubs/data", data.toPath()
                .relativize(list.toPath()).toString()).toPath()), "UTF-8");
        Files.write(list.toPath(), xml.replace("<displayFullApp>true", "<displayFullApp>" + displayFullApp).getBytes("UTF-8"));
        startPortal(data);
    }

    @Test
    public void failedUpdateDownloadClosesTheProgressAndSaysSo() throws Exception {
        // Normal mode still offers the update, but the package is not served, so the download must
        // fail.
        startListOnlyPortal("true");
        MainActivity activity = startMain();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The test waits for the progress dialog to close, because the failure arrives after the
        // click.
        runUntil(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void baseGameModeStartsTheBundledGameAndClosesThePortal() throws Exception {
        // With displayFullApp false, startMain must end the portal at once and launch the bundled
        // asset page in DestoryCastleActivity.
        startListOnlyPortal("false");
        MainActivity activity = startMain();
        assertTrue(activity.isFinishing());
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(DestoryCastleActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("file:///android_asset/index.html", ((GameInfo) game.getSerializableExtra("gameInfo")).getPageUrl());
    }
}
