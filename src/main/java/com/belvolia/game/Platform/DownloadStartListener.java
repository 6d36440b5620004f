/*
 * Handles download requests from a DestoryCastleActivity WebView by passing http and https URLs to
 * whichever app answers an ACTION_VIEW intent, usually a browser. Null URLs and other schemes are
 * ignored. The user agent, content disposition, MIME type and length are never used.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {
    final DestoryCastleActivity activity;

    DownloadStartListener(DestoryCastleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        if(url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            //如果是网址则直接打开浏览器
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
