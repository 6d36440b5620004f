/*
 * Switches the main screen to the latest tab: resetTabStyles runs first, then the latest list is
 * shown and its button is recoloured to mark it selected.
 */
package com.belvolia.game.Platform;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

class LatestTabClickListener implements Button.OnClickListener {
    final MainActivity activity;
    LatestTabClickListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.resetTabStyles();
        activity.findViewById(R.id.listViewLatest).setVisibility(ListView.VISIBLE);
        ((Button) activity.findViewById(R.id.btnLatest)).setTextColor(Color.parseColor("#FF4081"));
    }
}
