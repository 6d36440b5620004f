/*
 * Downloads one bitmap on a background thread and then sets it on the given ImageView.
 * doInBackground passes its first argument, as a URL string, to downloadBitmap. onPostExecute runs
 * on the UI thread and hands the result to showBitmap.
 */
package com.belvolia.game.Platform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class ImageLoadTask extends AsyncTask {
    ImageView imageView;
    final GameInfoActivity activity;

    public ImageLoadTask(GameInfoActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Only urls[0] is read. Any failure, from a bad URL to undecodable data, is logged and yields
     * null.
     */
    protected Bitmap downloadBitmap(String... urls) {
        String url = urls[0];
        Bitmap bitmap = null;
        try {
            InputStream is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        return bitmap;
    }

    protected void showBitmap(Bitmap result)
    {
        imageView.setImageBitmap(result);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return downloadBitmap((String) objects[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        // A null result from a failed download clears the image view.
        showBitmap((Bitmap)o);
    }

}
