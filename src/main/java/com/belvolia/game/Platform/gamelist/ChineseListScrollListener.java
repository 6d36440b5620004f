/*
 * Turns scroll-state changes of the Chinese games list into load requests. Each idle stop with the
 * final row visible hands the adapter to ChineseGameListBinder.postLoadMore, which queues the
 * delayed task.
 */
package com.belvolia.game.Platform.gamelist;

import android.widget.AbsListView;

import com.belvolia.game.Platform.Common.GameListAdapter;

/**
 * Posts a delayed load when scrolling stops with the last row in view.
 */
final class ChineseListScrollListener implements AbsListView.OnScrollListener
{
	/**
	 * The adapter whose list each queued task grows and refreshes; the listener keeps no other
	 * state.
	 */
	final GameListAdapter adapter;
	
	ChineseListScrollListener(GameListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	/**
	 * For example, with 20 rows going idle with row 19 visible posts a load. Each such stop posts
	 * another task.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
    	//当列表滚到最底部且为释放状态
    	if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1)
    		ChineseGameListBinder.postLoadMore(adapter);
	}

	/**
	 * Left empty because loading depends only on state changes.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		
	}
	
}
