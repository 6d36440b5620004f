/*
 * Turns scroll-state changes of a category list into load requests. Each idle stop with the final
 * row visible hands the same adapter and category to CategoryGameListBinder.postLoadMore, which
 * queues the delayed task.
 */
package com.belvolia.game.Platform.gamelist;

import android.widget.AbsListView;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.Common.GameListAdapter;

/**
 * Posts a delayed load when scrolling stops with the last row in view.
 */
final class CategoryListScrollListener implements AbsListView.OnScrollListener
{
	/**
	 * Shared with the queued task, whose run grows this adapter's list.
	 */
	final GameListAdapter adapter;
	/**
	 * Passed unchanged to every load, so later batches keep the category of the first one.
	 */
	final Category filter;
	
	CategoryListScrollListener(GameListAdapter adapter, Category filter)
	{
		this.adapter = adapter;
		this.filter = filter;
	}
	
	/**
	 * For example, with 20 rows count - 1 is 19, so going idle with row 19 visible posts a load.
	 * Every such stop posts another task.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
    	//当列表滚到最底部且为释放状态
    	if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1)
    		CategoryGameListBinder.postLoadMore(adapter, filter);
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
