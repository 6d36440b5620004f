/*
 * Opens the game details screen for a tapped row of the main screen, sending the entry at that row
 * position as the "gameInfo" extra.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;

class ChineseItemClickListener implements AdapterView.OnItemClickListener {
    final ArrayList items;
    final MainActivity activity;

    ChineseItemClickListener(MainActivity activity, ArrayList items){
        this.activity=activity;
        this.items=items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent();
        i.setClass(activity, GameInfoActivity.class);
        Bundle bundle = new Bundle();
        // The row position indexes items directly, so items must keep the order of the shown rows.
        // An entry that is not Serializable throws here.
        bundle.putSerializable("gameInfo", (Serializable) items.get(position));
        i.putExtras(bundle);
        activity.startActivity(i);
    }
}
