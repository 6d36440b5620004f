/*
 * Opens MyFavoriteActivity from MyCenterActivity's "my favorites" button with an explicit Intent
 * that carries no extras. The favorites screen builds its own list from stored preferences.
 */
package com.belvolia.game.Platform.Mine;

import android.content.Intent;
import android.view.View;

/**
 * 功     能  :  启动MyFavoriteActivity；即，响应 “我的收藏” 按钮，由onCreate()调用
 */
class MyCenterFavoriteClickListener implements View.OnClickListener {
    final MyCenterActivity activity;

    MyCenterFavoriteClickListener(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MyFavoriteActivity.class);
        activity.startActivity(intent);
    }
}
