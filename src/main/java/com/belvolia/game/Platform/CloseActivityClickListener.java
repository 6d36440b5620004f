/*
 * Finishes the held GameInfoActivity when the bound view is clicked, closing that screen.
 */
package com.belvolia.game.Platform;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final GameInfoActivity activity;
    CloseActivityClickListener(GameInfoActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
