/*
 * Shows the Chinese-language game list using the same layout as CategoryActivity.
 * ChineseGameListBinder fills the list and handles item clicks, and neither call takes a category
 * argument.
 */
package com.belvolia.game.Platform.Mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.belvolia.game.Platform.R;
import com.belvolia.game.Platform.gamelist.ChineseGameListBinder;

/**
 * 功     能  :  中文游戏列表
 */
public class ChineseGameActivity extends Activity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_category);

        Button btnReturn = (Button) findViewById(R.id.btnReturnForward);
        btnReturn.setOnClickListener(new ChineseGameBackListener(this));
        // The title is fixed here, whereas CategoryActivity takes its title from the Intent's
        // "title" extra.
        btnReturn.setText("中文游戏");

        listView = (ListView) findViewById(R.id.listViewSearch);
        ChineseGameListBinder.bindItemClick(this, listView);
        ChineseGameListBinder.bindList(this, listView);
    }
}
