/*
 * Lists the games the user has marked as favorites. It walks EntryStore's sorted entries and keeps
 * each entry whose game name is stored as true in the "UserFavorite" preferences, so the result
 * keeps EntryStore's order. The same filtered list backs both the adapter and the item click
 * listener, so a clicked position always maps to the row shown. An empty result gives an empty
 * list view.
 */
package com.belvolia.game.Platform.Mine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.GameInfo;
import com.belvolia.game.Platform.R;
import com.belvolia.game.Platform.data.EntryStore;

import java.util.ArrayList;

/**
 * 功     能  :  曾经收藏过游戏的列表；由 "我的中心"中的“我的收藏”按钮调用
 */
public class MyFavoriteActivity extends Activity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_favorite);

        Button btnReturn = (Button) findViewById(R.id.btnReturnForward);
        btnReturn.setOnClickListener(new MyFavoriteBackListener(this));

        listView = (ListView) findViewById(R.id.listViewSearch);

        /*读取配置文件，指导选中了哪些条目*/
        ArrayList selectedGameList = new ArrayList();
        SharedPreferences preferences = getSharedPreferences("UserFavorite", Context.MODE_PRIVATE);
        ArrayList<GameInfo> entries = EntryStore.getInstance().getSortedEntries();
        for (GameInfo entry: entries) {
            // An entry with no stored key counts as not a favorite. Because the key is the game
            // name, entries that share a name also share one flag.
            if (preferences.getBoolean(entry.getGameName(), false)) {
                selectedGameList.add(entry);
            }
        }

        listView.setOnItemClickListener(new MyFavoriteItemClickListener(this, selectedGameList));

        GameListAdapter adapter = new GameListAdapter(this, R.layout.mine_list_item, selectedGameList);
        listView.setAdapter(adapter);
    }
}
