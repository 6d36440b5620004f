/*
 * Closes MyCenterActivity when its return button is clicked; it holds the activity only so that it
 * can call finish() on it.
 */
package com.belvolia.game.Platform.Mine;

import android.view.View;

/**
 * 功     能  :  用于关闭MyCenterActivity；即，响应 “返回” 按钮，由onCreate()调用
 */
class MyCenterBackListener implements View.OnClickListener {
    final MyCenterActivity activity;

    MyCenterBackListener(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
