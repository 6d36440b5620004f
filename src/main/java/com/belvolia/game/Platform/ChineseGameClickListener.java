/*
 * Starts ChineseGameActivity from the main activity on click, passing no extras.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.view.View;

import com.belvolia.game.Platform.Mine.ChineseGameActivity;

class ChineseGameClickListener implements View.OnClickListener {
    final MainActivity activity;
    ChineseGameClickListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(View v) {
        // An explicit intent names the target class, so no intent filter is involved.
        Intent i = new Intent();
        i.setClass(activity, ChineseGameActivity.class);
        activity.startActivity(i);
    }
}
