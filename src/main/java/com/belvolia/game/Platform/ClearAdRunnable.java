/*
 * Ends the loading screen of a DestoryCastleActivity: it shows the WebView, hides the loading
 * layout and blanks the countdown text. It changes views, so it must run on the UI thread.
 */
package com.belvolia.game.Platform;

import android.view.View;
import android.widget.TextView;

class ClearAdRunnable implements Runnable {
    final DestoryCastleActivity activity;

    ClearAdRunnable(DestoryCastleActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void run()
    {
        activity.webView.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.adTimeLeftView = (TextView) activity.findViewById(R.id.tv_ad_time_left);
        activity.adTimeLeftView.setText("");
    }
}
