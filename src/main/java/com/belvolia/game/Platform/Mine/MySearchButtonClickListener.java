/*
 * Runs a search when the search button is clicked. It hides the soft keyboard, filters
 * EntryStore's sorted entries by the text in the edit box, and gives the list a new adapter and
 * item click listener built from the matches. Every click builds a fresh result list, so earlier
 * results are replaced.
 */
package com.belvolia.game.Platform.Mine;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.GameInfo;
import com.belvolia.game.Platform.R;
import com.belvolia.game.Platform.data.EntryStore;

import java.util.ArrayList;

/**
 * 功     能  :  响应“搜索”按钮事件，根据编辑框输入查找游戏；由onCreate()调用
 */
class MySearchButtonClickListener implements View.OnClickListener {
    final MySearchActivity activity;

    MySearchButtonClickListener(MySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This needs a focused view in the activity, because the window token comes from whichever
        // view currently has focus.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);


        // The list view is looked up again on every click and stored in the activity's field.
        activity.listView = (ListView) activity.findViewById(R.id.listViewSearch);

        ArrayList selectedGameList = new ArrayList();
        EditText editText = (EditText) activity.findViewById(R.id.editTextGameName);
        ArrayList<GameInfo> list = EntryStore.getInstance().getSortedEntries();
        for (GameInfo entry: list) {
            // A case-sensitive substring match of the typed text against each title. Empty text
            // matches every entry.
            if (entry.getTitle().contains(editText.getText())) {
                selectedGameList.add(entry);
            }
        }

        // The listener gets the same list as the adapter, so a row's position indexes the matching
        // game.
        activity.listView.setOnItemClickListener(new MySearchItemClickListener(this, selectedGameList));

        GameListAdapter adapter = new GameListAdapter(activity, R.layout.mine_list_item, selectedGameList);
        activity.listView.setAdapter(adapter);
    }
}
