/*
 * Search screen whose onCreate only wires the search and return buttons. The list stays empty
 * until MySearchButtonClickListener runs a search and fills it.
 */
package com.belvolia.game.Platform.Mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.belvolia.game.Platform.R;

/**
 * 功     能  :  游戏搜索
 */
public class MySearchActivity extends Activity {
    /**
     * Package-private so that the search listener can assign this field and set its adapter.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_search);

        Button btnSearch = (Button) findViewById(R.id.btnGameSearch);
        btnSearch.setOnClickListener(new MySearchButtonClickListener(this));

        ImageButton btnReturn = (ImageButton) findViewById(R.id.btnReturnForward);
        btnReturn.setOnClickListener(new MySearchBackListener(this));
    }
}
