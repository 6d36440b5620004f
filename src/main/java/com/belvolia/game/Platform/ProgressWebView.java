/*
 * WebView with its own horizontal progress bar, full width and 30 pixels high, added as a child at
 * the top-left. A ProgressChromeClient installed in the constructor drives the bar.
 * onScrollChanged moves the bar to the new scroll offset, so it stays at the top of the visible
 * area instead of scrolling away with the page. Setting another WebChromeClient later would
 * replace the one that updates the bar.
 */
package com.belvolia.game.Platform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //创建一个加载进度条 注意使用水平加载的样式
        progressBar = new ProgressBar(context,null, android.R.attr.progressBarStyleHorizontal);
        //设置布局大小和位置 绝对模式  水平充满 30 像素高度
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                30,0,0
        ));
        //进度条放在WebView中
        addView(progressBar);
        //WebView要设置WebChromeClient对象
        setWebChromeClient(new ProgressChromeClient(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        //设置显示区域
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)
                progressBar.getLayoutParams();
        // The new scroll offsets become the bar's position: scrolling down to t = 500 puts the bar
        // at y = 500, the top edge of what is visible.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
