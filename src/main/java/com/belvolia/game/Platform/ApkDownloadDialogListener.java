/*
 * Handles a dialog button press by starting the APK download from the URL held in EntryStore when
 * external storage is mounted, and otherwise showing a short toast saying that storage is
 * unavailable.
 */
package com.belvolia.game.Platform;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.belvolia.game.Platform.data.EntryStore;

class ApkDownloadDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ApkDownloadDialogListener(MainActivity MainActivity){
        this.activity=MainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String sdCardState = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED counts as no storage, including storage mounted
        // read-only.
        boolean sdCardExist = sdCardState.equals(Environment.MEDIA_MOUNTED);
        if(sdCardExist) {
            activity.downloadApk(EntryStore.getInstance().apkUrl);
        }else{
            Toast.makeText(activity, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }
}
