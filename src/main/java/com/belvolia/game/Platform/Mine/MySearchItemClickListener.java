/*
 * Opens GameInfoActivity for a tapped search result, sending the game at that position as the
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
 * 功     能  :  响应单项选择事件，启动游戏详情界面；由MySearchButtonClickListener.onClick()调用
 */
class MySearchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Kept so the search activity can be reached through its activity field, which supplies both
     * the Intent's context and startActivity.
     */
    final MySearchButtonClickListener parent;
    final ArrayList list;

    MySearchItemClickListener(MySearchButtonClickListener parent, ArrayList list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {

        Intent intent = new Intent();
        intent.setClass(this.parent.activity, GameInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("gameInfo", (Serializable) list.get(position));
        intent.putExtras(bundle);

        this.parent.activity.startActivity(intent);
    }
}
