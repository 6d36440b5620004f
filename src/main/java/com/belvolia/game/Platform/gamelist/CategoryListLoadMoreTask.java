/*
 * A Runnable queued by CategoryGameListBinder.postLoadMore. When it runs on the UI looper, it adds
 * entries of its category to the adapter's list and refreshes the rows.
 */
package com.belvolia.game.Platform.gamelist;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.data.EntryStore;

/**
 * Loads the next batch for one category and refreshes the list.
 */
final class CategoryListLoadMoreTask implements Runnable
{
	final Category filter;
	final GameListAdapter adapter;

	CategoryListLoadMoreTask(Category filter, GameListAdapter adapter)
	{
		this.filter = filter;
		this.adapter = adapter;
	}
	
	@Override
	public void run()
	{
		// Extends the list that this adapter shows, with the same filter as the first load, then
		// notifies the adapter built in bindList.
		EntryStore.getInstance().nextBatchByKind(adapter.getItems(), filter);
		// Without this call the ListView keeps its old row count.
		adapter.notifyDataSetChanged();
	}
}
