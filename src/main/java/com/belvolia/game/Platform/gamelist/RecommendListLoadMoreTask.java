/*
 * A Runnable queued by RecommendGameListBinder.postLoadMore after the list stops at its bottom; it
 * runs on the looper of the posting thread.
 */
package com.belvolia.game.Platform.gamelist;

import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.data.EntryStore;

/**
 * Loads the next general batch and refreshes the list.
 */
final class RecommendListLoadMoreTask implements Runnable
{
	final GameListAdapter adapter;

	RecommendListLoadMoreTask(GameListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void run()
	{
		// Extends the list that this adapter shows, then notifies the adapter.
		EntryStore.getInstance().nextBatch(adapter.getItems());
		// Refreshes the rows so the ListView picks up the grown list.
		adapter.notifyDataSetChanged();
	}
}
