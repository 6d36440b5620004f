/*
 * Switches the main screen to the popular list: resetTabStyles runs first, then the popular list
 * view is shown and its tab button is recoloured to mark it selected.
 */
package com.belvolia.game.Platform;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

class PopularTabClickListener implements Button.OnClickListener {
    final MainActivity activity;
    PopularTabClickListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.resetTabStyles();
        activity.findViewById(R.id.listViewPopular).setVisibility(ListView.VISIBLE);
        ((Button) activity.findViewById(R.id.btnPopular)).setTextColor(Color.parseColor("#FF4081"));
    }
}
