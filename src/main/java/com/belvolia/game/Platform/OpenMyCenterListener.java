/*
 * Opens MyCenterActivity when clicked, using an explicit intent with no extras, so the new screen
 * gets no data from this activity.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.view.View;

import com.belvolia.game.Platform.Mine.MyCenterActivity;

class OpenMyCenterListener implements View.OnClickListener {
    final MainActivity activity;

    OpenMyCenterListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, MyCenterActivity.class);
        activity.startActivity(intent);
    }
}
