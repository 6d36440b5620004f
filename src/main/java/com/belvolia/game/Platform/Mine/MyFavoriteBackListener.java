/*
 * Closes MyFavoriteActivity when its return button is clicked; it holds the activity only so that
 * it can call finish() on it.
 */
package com.belvolia.game.Platform.Mine;

import android.view.View;

/**
 * 功     能  :  关闭MyFavoriteActivity；即，响应 “返回” 按钮，由onCreate()调用
 */
class MyFavoriteBackListener implements View.OnClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteBackListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
