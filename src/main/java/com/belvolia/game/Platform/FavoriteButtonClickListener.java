/*
 * Forwards a favorite-button tap to the details activity's toggleFavorite, passing the game's name
 * and the same button captured at construction.
 */
package com.belvolia.game.Platform;

import android.view.View;
import android.widget.Button;

class FavoriteButtonClickListener implements Button.OnClickListener {
    final GameInfoActivity activity;
    final GameInfo game;
    final Button button;

    FavoriteButtonClickListener(GameInfoActivity activity, GameInfo game, Button button){
        this.activity=activity;
        this.game=game;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFavorite(game.getGameName(), button);
    }
}
