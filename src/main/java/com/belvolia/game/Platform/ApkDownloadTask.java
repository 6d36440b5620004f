/*
 * Downloads an update package on a background thread into Test.apk on external storage and reports
 * the bytes written to MainActivity's progress dialog. When the copy ends it closes the dialog and
 * asks the activity to install the file. doInBackground passes its first parameter, the package
 * URL, to downloadApk. MainActivity.downloadApk must create progressDialog before it calls
 * execute, because every step here uses that dialog. Any exception is logged, the dialog is closed
 * and a short failure toast is posted to the UI thread.
 */
package com.belvolia.game.Platform;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.belvolia.game.Platform.data.EntryStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

class ApkDownloadTask extends AsyncTask {
    final MainActivity activity;

    ApkDownloadTask(MainActivity activity)
    {
        this.activity = activity;
    }

    private InputStream apkStream;

    protected InputStream downloadApk(String... urls) {
        String apkUrl = urls[0];
        try {
            InputStream is = new URL(apkUrl).openStream();
            // The dialog's maximum comes from the size recorded in EntryStore, not from the
            // response, so the bar reaches its end only when the two agree.
            activity.progressDialog.setMax(EntryStore.getInstance().versionSize);
            OutputStream os = null;
            if (is != null) {
                File file = new File(Environment.getExternalStorageDirectory(),
                        "Test.apk");
                os = new FileOutputStream(file);
                byte[] bs = new byte[1024];
                int len;
                int lenSum = 0;
                // Copies in chunks of up to 1024 bytes, and lenSum grows by each chunk: reads of
                // 1024, 1024 and 300 set progress to 1024, 2048 and 2348.
                while ((len = is.read(bs)) != -1) {
                    os.write(bs, 0, len);
                    lenSum += len;
                    activity.progressDialog.setProgress(lenSum);
                }
                is.close();
            }
            os.flush();
            if (os != null)
                os.close();

            activity.progressDialog.cancel();
            // installApk opens the same fixed Test.apk in external storage, so the file name here
            // and in MainActivity.installApk must stay the same.
            activity.installApk();


        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
            e.printStackTrace();
            activity.progressDialog.cancel();
            activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
        }

        return apkStream;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.downloadApk((String) params[0]);
    }
}
