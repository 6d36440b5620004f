/*
 * Switches the main screen to the home tab. After MainActivity's resetTabStyles runs, it shows the
 * home content, scrolls the main scroll view back to its top and recolours the home button to mark
 * it selected.
 */
package com.belvolia.game.Platform;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

class HomeTabClickListener implements Button.OnClickListener {
    final MainActivity activity;
    HomeTabClickListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.resetTabStyles();
        activity.findViewById(R.id.contentMainHome).setVisibility(LinearLayout.VISIBLE);
        activity.findViewById(R.id.scrollViewMainContent).scrollTo(1,1);
        ((ScrollView)activity.findViewById(R.id.scrollViewMainContent)).fullScroll(ScrollView.FOCUS_UP);
        ((Button) activity.findViewById(R.id.btnHomePage)).setTextColor(Color.parseColor("#FF4081"));
    }
}
