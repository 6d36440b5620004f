/*
 * Switches the main screen to the recommended list: resetTabStyles runs first, then the
 * recommended list view is shown and the recommend button is recoloured to mark the tab selected.
 */
package com.belvolia.game.Platform;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

class RecommendTabClickListener implements Button.OnClickListener {
    final MainActivity activity;
    RecommendTabClickListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.resetTabStyles();
        activity.findViewById(R.id.listViewRecommend).setVisibility(ListView.VISIBLE);
        ((Button) activity.findViewById(R.id.btnRecommend)).setTextColor(Color.parseColor("#FF4081"));
    }
}
