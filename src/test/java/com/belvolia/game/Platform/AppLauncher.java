/*
 * Renders the home screen to a PNG and prints a text summary of it. startMain from AppRun brings
 * up the portal against the stub server. The looper then runs its full wait so images can arrive,
 * save draws the decor view into a bitmap, and print lists each grid's titles. A dialog still
 * showing at the end is printed with its title and message.
 */
package com.belvolia.game.Platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric against the stubs/ portal, as README says
 * (mvn -B test -Dtest=AppLauncher): saves target/app-home.png and prints what the home screen shows.
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1300dp")
public class AppLauncher extends AppRun {
    /**
     * The class qualifiers set the screen, and so the decor view that save draws, to 360 by 1300
     * dp.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();
        // The condition never holds, so runUntil spends its whole limit: 200 rounds of a 25 ms
        // sleep and 50 ms of looper time.
        runUntil(() -> false); // lets the images arrive
        save(activity, "target/app-home.png");
        System.out.println("== Home screen (saved as target/app-home.png)");
        System.out.println("banner images: " + ((ViewGroup) activity.findViewById(R.id.bannerFlipper)).getChildCount());
        print(activity, "new games", R.id.gridNewGame);
        print(activity, "good games", R.id.goodGameGridView);
        print(activity, "Chinese games", R.id.chineseGameGridView);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
    }

    static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(Activity activity, String name, int gridId) {
        Adapter adapter = ((AdapterView<?>) activity.findViewById(gridId)).getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every adapter item is cast to GameInfo. Output reads like "new games (2): A B", with
            // a space before each title.
            titles.append(' ').append(((GameInfo) adapter.getItem(i)).getTitle());
        }
        System.out.println(name + " (" + adapter.getCount() + "):" + titles);
    }
}
