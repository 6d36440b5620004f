/*
 * Launches a fixed game on click. It builds a GameInfo on the spot with only a name, a page URL
 * and landscape orientation, and hands it to GameLauncher together with the main activity.
 */
package com.belvolia.game.Platform;

import android.view.View;

class SecretRoomClickListener implements View.OnClickListener {
    final MainActivity activity;
    SecretRoomClickListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(View v) {
        GameInfo game = new GameInfo();
        game.setGameName("secretRoom");
        game.setPageUrl("http://szhong.4399.com/4399swf/upload_swf/ftp16/ssj/6/8/game.html");
        game.setScreenOrientation("landscape");
        com.belvolia.game.Platform.Common.GameLauncher.launch(activity, game);
    }
}
