/*
 * A Runnable queued by LatestGameListBinder.postLoadMore after the list stops at its bottom; it
 * runs on the looper of the posting thread.
 */
package com.belvolia.game.Platform.gamelist;

import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.data.EntryStore;

/**
 * Loads the next sorted batch and refreshes the list.
 */
final class LatestListLoadMoreTask implements Runnable
{
	final GameListAdapter adapter;

	LatestListLoadMoreTask(GameListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void run()
	{
		// Extends the list that this adapter shows, then notifies the adapter.
		EntryStore.getInstance().nextSortedBatch(adapter.getItems());
		// Refreshes the rows so the ListView picks up the grown list.
		adapter.notifyDataSetChanged();
	}
}
