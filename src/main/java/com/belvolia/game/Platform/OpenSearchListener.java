/*
 * Opens MySearchActivity when clicked, using an explicit intent with no extras, so the search
 * screen starts with no data from this activity.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.view.View;

import com.belvolia.game.Platform.Mine.MySearchActivity;

class OpenSearchListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSearchListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, MySearchActivity.class);
        activity.startActivity(intent);
    }
}
