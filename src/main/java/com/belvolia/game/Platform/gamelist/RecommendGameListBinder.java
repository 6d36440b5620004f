/*
 * Sets up the general games list. bindList loads the first general batch into a new adapter and
 * installs a scroll listener, whose bottom stops call postLoadMore to queue a task that grows the
 * adapter's list and refreshes it. bindItemClick installs the tap handler over EntryStore's
 * often-played entries, apart from the adapter, so both calls are needed.
 */
package com.belvolia.game.Platform.gamelist;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.R;
import com.belvolia.game.Platform.data.EntryStore;

import java.util.ArrayList;

/**
 * Binds the often-played list and loads more entries when scrolling stops at the bottom.
 */
public class RecommendGameListBinder
{
    public static void bindList(Context context, ListView list)
    {
        // The first load passes null. Later loads pass the list that the adapter shows.
        ArrayList games = EntryStore.getInstance().nextBatch(null);
        GameListAdapter adapter = new GameListAdapter(context, R.layout.mine_list_item, games);
        list.setAdapter(adapter);
        // The listener holds this adapter, so every later batch lands in the list shown here.
        list.setOnScrollListener(new RecommendListScrollListener(adapter));
    }

    static void postLoadMore(GameListAdapter adapter)
    {
        // Runs 100 ms later on the looper of the calling thread, which is the UI thread for scroll
        // events.
        new Handler().postDelayed(new RecommendListLoadMoreTask(adapter), 100);
    }

    public static void bindItemClick(Context context, ListView list)
    {
        // Clicks index this often-played list by row position.
        ArrayList oftenPlayed = EntryStore.getInstance().getOftenPlayedEntries();
        list.setOnItemClickListener(new RecommendListItemClickListener(context, oftenPlayed));
    }

}
