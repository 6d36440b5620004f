/*
 * Wires a category list for endless loading. bindList fills an adapter with the first batch for
 * the category and attaches a scroll listener. On reaching the bottom, that listener calls
 * postLoadMore, which queues a task that grows the adapter's own list. bindItemClick attaches the
 * tap handler separately, with entries that EntryStore finds by kind, so a working list needs both
 * calls.
 */
package com.belvolia.game.Platform.gamelist;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.R;
import com.belvolia.game.Platform.data.EntryStore;

import java.util.ArrayList;

/**
 * Binds a category-filtered list and loads further entries each time the user stops scrolling at
 * the bottom.
 */
public class CategoryGameListBinder
{
    public static void bindList(Context context, ListView list, Category cat)
    {
        // The first load passes null. Later loads pass the list that the adapter shows.
        ArrayList games = EntryStore.getInstance().nextBatchByKind(null, cat);
        GameListAdapter adapter = new GameListAdapter(context, R.layout.mine_list_item, games);
        list.setAdapter(adapter);
        // The listener keeps this adapter and this category, so every later load extends the same
        // list shown here.
        list.setOnScrollListener(new CategoryListScrollListener(adapter, cat));
    }

    static void postLoadMore(GameListAdapter adapter, Category filter)
    {
        // Runs 100 ms later on the looper of the calling thread, which is the UI thread for scroll
        // events.
        new Handler().postDelayed(new CategoryListLoadMoreTask(filter, adapter), 100);
    }

    public static void bindItemClick(Context context, ListView list,
                                     Category kind)
    {
        // Clicks index this list by row position.
        ArrayList entries = EntryStore.getInstance().findByKind(kind);
        list.setOnItemClickListener(new CategoryListItemClickListener(context, entries));
    }
}
