/*
 * Drives the WebView of a DestoryCastleActivity. It makes the view visible when a page starts,
 * starts the activity's ad timeout when a page finishes while showLoading is set, and keeps link
 * clicks inside the same view. Request interception serves index.html from the app's assets when
 * the page is local, and it swaps any URL the activity flags as an ad for a fixed remote script.
 * Both interception overloads end in the string version, and its null result lets the WebView load
 * every other request normally.
 */
package com.belvolia.game.Platform;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class CastleWebViewClient extends WebViewClient {
    final DestoryCastleActivity activity;

    CastleWebViewClient(DestoryCastleActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url)
    {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // The ad timeout starts only while the activity still shows its loading state, so pages
        // that finish after that do not restart it.
        if (activity.showLoading)
        {
            activity.startAdTimeout();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        // In this form the asset choice rests on the activity's pageUrl, not on the request URL. A
        // request naming index.html while pageUrl has no "http" is reduced to the bare name
        // "index.html", which the string overload then serves from assets.
        if (request.getUrl().toString().contains("index.html")
                && !activity.pageUrl.contains("http"))
        {
            return this.shouldInterceptRequest(view, "index.html");
        }

        return this.shouldInterceptRequest(view, request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        Log.i(DestoryCastleActivity.logTag, "shouldInterceptRequest url=" + url);

        if (url.contains("index.html")
                && !url.contains("http"))
        {
            InputStream inputStream = null;

            try
            {
                inputStream = activity.getAssets().open("index.html");
                return  new WebResourceResponse("text/html", "UTF-8", inputStream);
            }
            catch(IOException e)
            {
                // If the asset cannot be opened, the method goes on to the ad check and may return
                // null, so the WebView loads the URL itself.
                e.printStackTrace();
            }
        }

        // replace ad URL
        if (activity.isAdUrl(url))
        {
            url = "http://www.gameportal.example/html5_play9.js";
            try
            {
                return new WebResourceResponse("application/javascript", "UTF-8", new URL(url).openStream());
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }

        }

        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //重写此方法表明点击网页里面的链接还是在当前的webview里跳
        view.loadUrl(url);
        // After loading the URL into this same view, it returns true to tell the WebView that the
        // navigation is already handled.
        return true;
    }
}
