/*
 * When the bound view is clicked, launches the game fixed at construction through GameLauncher,
 * passing the held GameInfoActivity along.
 */
package com.belvolia.game.Platform;

import android.view.View;

class LaunchGameClickListener implements View.OnClickListener {
    final GameInfoActivity activity;
    final GameInfo game;
    LaunchGameClickListener(GameInfoActivity activity, GameInfo game){
        this.activity=activity;
        this.game=game;
    }

    @Override
    public void onClick(View v) {
        com.belvolia.game.Platform.Common.GameLauncher.launch(activity, game);
    }
}
