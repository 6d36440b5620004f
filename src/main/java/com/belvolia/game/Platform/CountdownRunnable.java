/*
 * Shows the remaining loading seconds, lowers adCountdownSeconds by one and calls startAdTimer
 * again while the count stays positive.
 */
package com.belvolia.game.Platform;

import android.widget.TextView;

class CountdownRunnable implements Runnable {
    final DestoryCastleActivity activity;

    CountdownRunnable(DestoryCastleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.adTimeLeftView = (TextView) activity.findViewById(R.id.tv_ad_time_left);
        activity.adTimeLeftView.setText("游戏正在加载，剩余 " + activity.adCountdownSeconds + " 秒");

        activity.adCountdownSeconds--;

        // Starting at 3, the runs show 3, 2 and 1. After showing 1 the count drops to 0 and
        // nothing more is scheduled, so the "1" text stays on screen.
        if (activity.adCountdownSeconds > 0)
        {
            activity.startAdTimer();
        }
    }
}
