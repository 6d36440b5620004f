package com.belvolia.game.Platform.gamelist;

import com.belvolia.game.Platform.Common.GameListAdapter;
import com.belvolia.game.Platform.data.EntryStore;

/**
 * Loads the next general batch and refreshes the list.
 */
final class FifthLoadMoreTask implements Runnable
{
	final GameListAdapter adapter;

	FifthLoadMoreTask(GameListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void run()
	{
		// Passes the previous result back to the store, then notifies the adapter.
		FifthGameListBinder.games = EntryStore.getInstance().nextBatch(FifthGameListBinder.games);
		adapter.notifyDataSetChanged();
	}
}
