/*
 * Drives the progress bar of a ProgressWebView from page-load progress: the bar is hidden at 100,
 * and otherwise it is shown and set to the new value. It reaches the bar through the
 * package-visible progressBar field of the view it was built with, not through the view passed to
 * the callback.
 */
package com.belvolia.game.Platform;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
    final ProgressWebView webView;

    public ProgressChromeClient(ProgressWebView webView)
    {
        super();
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (newProgress == 100) {
            //页面加载完毕后隐藏进度条
            webView.progressBar.setVisibility(View.GONE);
        } else {
            //否则显示进度条 并设置进度
            if (webView.progressBar.getVisibility() == View.GONE) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(newProgress);
        }

        // The superclass call comes after the bar update, so default progress handling still runs
        // on every change.
        super.onProgressChanged(view, newProgress);
    }
}
