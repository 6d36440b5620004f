package com.belvolia.game.Platform;

import android.view.View;

class LaunchGameClickListener implements View.OnClickListener {
    final GameInfoActivity activity;
    final GameInfo game;
    LaunchGameClickListener(GameInfoActivity MainActivity, GameInfo game){
        this.activity=MainActivity;
        this.game=game;
    }

    @Override
    public void onClick(View v) {
        com.belvolia.game.Platform.Common.GameLauncher.launch(activity, game);
    }
}
