/*
 * Opens MyPlayedActivity from MyCenterActivity's "recently viewed" button with an explicit Intent
 * that carries no extras. The played screen builds its own list from stored preferences.
 */
package com.belvolia.game.Platform.Mine;

import android.content.Intent;
import android.view.View;

/**
 * 功     能  :  启动MyPlayedActivity；即，响应 “最近查看” 按钮，由onCreate()调用
 */
class MyCenterPlayedClickListener implements View.OnClickListener {
    final MyCenterActivity activity;

    MyCenterPlayedClickListener(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MyPlayedActivity.class);
        activity.startActivity(intent);
    }
}
