/*
 * Starts play. The first launch opens DestoryCastleActivity with the game as the "gameInfo" extra.
 * The second either defers to the full portal or builds a portrait entry for a page in the bundled
 * assets and plays it through the first.
 */
package com.belvolia.game.Platform.Common;

import android.app.Activity;
import android.content.Intent;

import com.belvolia.game.Platform.DestoryCastleActivity;
import com.belvolia.game.Platform.GameInfo;
import com.belvolia.game.Platform.MainActivity;
import com.belvolia.game.Platform.data.EntryStore;

public class GameLauncher {
    /**
     * Plays the game full screen.
     */
    public static void launch(Activity activity, GameInfo game) {
        Intent intent = new Intent(activity, DestoryCastleActivity.class);
        intent.putExtra("gameInfo", game);
        activity.startActivity(intent);
    }

    /**
     * Returns true when the list asks for the full portal; otherwise starts the bundled base game
     * and returns false, so the caller closes the portal.
     */
    public static boolean launch(MainActivity activity) {
        if (EntryStore.getInstance().displayFullApp) {
            return true;
        }
        // This entry is built fresh on each call and carries only a name, a page and an
        // orientation.
        GameInfo game = new GameInfo();
        game.setGameName("baseGame");
        game.setPageUrl("file:///android_asset/index.html");
        game.setScreenOrientation("portrait");
        launch(activity, game);
        return false;
    }
}
