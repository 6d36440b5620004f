/*
 * Opens GameInfoActivity for a tapped favorite, passing the game at the tapped position as the
 * "gameInfo" extra.
 */
package com.belvolia.game.Platform.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvolia.game.Platform.GameInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功     能  :  响应单项选择事件，启动游戏详情界面；由onCreate()调用
 */
class MyFavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final MyFavoriteActivity activity;
    /**
     * This is the same list given to the adapter. position indexes it directly, so the two lists
     * must stay identical in content and order.
     */
    final ArrayList list;

    MyFavoriteItemClickListener(MyFavoriteActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {

        Intent intent = new Intent();
        intent.setClass(activity, GameInfoActivity.class);

        Bundle bundle = new Bundle();
        // The cast requires every list element to be Serializable; the chosen GameInfo travels to
        // the detail screen inside the Bundle.
        bundle.putSerializable("gameInfo", (Serializable) list.get(position));
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }
}
