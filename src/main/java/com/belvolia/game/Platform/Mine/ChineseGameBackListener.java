/*
 * Handles clicks on ChineseGameActivity's return button by finishing that activity, which returns
 * to the previous screen.
 */
package com.belvolia.game.Platform.Mine;

import android.view.View;

class ChineseGameBackListener implements View.OnClickListener {
    final ChineseGameActivity activity;

    ChineseGameBackListener(ChineseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
