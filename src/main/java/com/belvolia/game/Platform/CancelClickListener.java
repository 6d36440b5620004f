/*
 * Handles the negative button of MainActivity's update dialog; the click body is empty, so picking
 * it only closes the dialog.
 */
package com.belvolia.game.Platform;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener{
    final MainActivity activity;

    CancelClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }
}
