/*
 * Switches the main screen to the category tab: MainActivity's resetTabStyles runs first, then the
 * category layout is shown and its button text is recoloured to mark it selected.
 */
package com.belvolia.game.Platform;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class CategoryTabClickListener implements Button.OnClickListener {
    final MainActivity activity;
    CategoryTabClickListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.resetTabStyles();
        activity.findViewById(R.id.layoutCategory).setVisibility(LinearLayout.VISIBLE);
        ((Button) activity.findViewById(R.id.btnCategory)).setTextColor(Color.parseColor("#FF4081"));
    }
}
