/*
 * Shows the games of one category. onCreate reads a Category and a title from the launching Intent
 * and puts the title on the return button. It then hands the list view and the category to
 * CategoryGameListBinder, which sets both the item click handler and the list contents.
 */
package com.belvolia.game.Platform.Mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.R;
import com.belvolia.game.Platform.gamelist.CategoryGameListBinder;

/**
 * 功     能  :  游戏各类型列表
 */
public class CategoryActivity extends Activity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_category);

        // This is null when the Intent has no "category" extra, and it is passed on unchecked to
        // both binder calls.
        Category category = (Category) getIntent().getSerializableExtra("category");

        Button btnReturn = (Button) findViewById(R.id.btnReturnForward);
        btnReturn.setOnClickListener(new CategoryBackListener(this));
        btnReturn.setText(getIntent().getStringExtra("title"));

        listView = (ListView) findViewById(R.id.listViewSearch);
        CategoryGameListBinder.bindItemClick(this, listView, category);
        CategoryGameListBinder.bindList(this, listView, category);
    }
}
