/*
 * Opens a game's details screen from the main screen's grids and checks its texts, screenshot
 * images, favourite star and buttons. Images arrive after the screen opens, so the image checks
 * wait with runUntil until an ImageView holds a bitmap. They compare single pixels rather than
 * whole images. Favourites are read from the UserFavorite shared preferences under the game's
 * name.
 */
package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameInfoActivityTest extends AppRun {
    /** Opens the details of the first game of the new games grid (丛林探险, jungleQuest). */
    private static GameInfoActivity openFirstNewGame() throws Exception {
        MainActivity main = startMain();
        shadowOf((GridView) main.findViewById(R.id.gridNewGame)).performItemClick(0);
        return next(main, GameInfoActivity.class);
    }

    private static int starColor(Button button) {
        // Index 0 of getCompoundDrawables is the left drawable; its pixel at (16, 16) is what
        // differs between the star's two looks.
        return ((BitmapDrawable) button.getCompoundDrawables()[0]).getBitmap().getPixel(16, 16);
    }

    @Test
    public void detailsShowTheGameAndItsScreenshots() throws Exception {
        GameInfoActivity activity = openFirstNewGame();
        GameInfo game = game("jungleQuest");
        assertEquals("丛林探险", text(activity, R.id.txtGameTitle));
        // The brief line is built from the category, the popularity GameInfo reports for this
        // game, and its size, so the count is taken from the record.
        assertEquals("冒险 | " + game.getPopularity() + "人在玩| 18MB", text(activity, R.id.textViewGameBriefInfo));
        assertEquals("日期：2026-11-28", text(activity, R.id.textViewGameCreateDate));
        assertEquals("丛林探险是一款丛林探险小游戏，打开即玩，无需安装。", text(activity, R.id.txtLongDescription));
        assertEquals(View.GONE, activity.findViewById(R.id.backupImageLayout).getVisibility());
        // Both pixels are read only after imageView4 holds a bitmap.
        runUntil(() -> pixel(activity, R.id.imageView4) != 0);
        assertEquals(0xFF4CAF50, pixel(activity, R.id.imageView1));
        assertEquals(0xFFBDBDBD, pixel(activity, R.id.imageView4)); // NoPicture.png: it has three
    }

    /** The middle pixel of the image that an ImageView shows, 0 while none. */
    private static int pixel(GameInfoActivity activity, int id) {
        Drawable image = ((ImageView) activity.findViewById(id)).getDrawable();
        Bitmap bitmap = image == null ? null : ((BitmapDrawable) image).getBitmap();
        // Samples the centre, e.g. (50, 50) in a 100 by 100 bitmap; an ImageView with no drawable
        // yet also gives 0.
        return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void gameWithoutScreenshotsShowsTheBackupImage() throws Exception {
        MainActivity main = startMain();
        // Item 2 of the Chinese grid has no screenshots, so the thumbnail strip is hidden and the
        // backup image is shown instead.
        shadowOf((GridView) main.findViewById(R.id.chineseGameGridView)).performItemClick(2);
        GameInfoActivity activity = next(main, GameInfoActivity.class);
        assertEquals("猫咪咖啡店", text(activity, R.id.txtGameTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.scrollThumbnailImages).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.backupImageLayout).getVisibility());
        runUntil(() -> pixel(activity, R.id.backupImage) != 0);
        assertEquals(0xFFFF9800, pixel(activity, R.id.backupImage));
    }

    @Test
    public void starTogglesTheFavouriteBothWays() throws Exception {
        GameInfoActivity activity = openFirstNewGame();
        Button star = (Button) activity.findViewById(R.id.btnFavorite);
        int normal = starColor(star);
        star.performClick();
        // The default of false makes this check fail unless true was stored. The default of true
        // after the second click makes it fail if the key was removed rather than set to false.
        assertTrue(activity.getSharedPreferences("UserFavorite", 0).getBoolean("jungleQuest", false));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        int favourite = starColor(star);
        // The star's pixel must change once the game is favourited and return to its first value
        // after the second click.
        assertTrue(normal != favourite);
        star.performClick();
        assertFalse(activity.getSharedPreferences("UserFavorite", 0).getBoolean("jungleQuest", true));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(normal, starColor(star));
    }

    @Test
    public void launchPlaysTheGameAndBackCloses() throws Exception {
        GameInfoActivity activity = openFirstNewGame();
        activity.findViewById(R.id.btnLaunchGame).performClick();
        DestoryCastleActivity game = next(activity, DestoryCastleActivity.class);
        assertEquals("http://games.gameportal.example/games/play/jungleQuest.html",
                shadowOf(game.webView).getLastLoadedUrl());
        activity.findViewById(R.id.btnReturnForward).performClick();
        assertTrue(activity.isFinishing());
    }
}
