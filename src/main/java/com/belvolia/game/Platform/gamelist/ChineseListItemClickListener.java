/*
 * Handles taps on the Chinese games list by index: the position that the ListView reports selects
 * an element of the list captured at construction, which becomes the extra of an explicit intent.
 */
package com.belvolia.game.Platform.gamelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvolia.game.Platform.GameInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Opens GameInfoActivity for the tapped Chinese game and sends its entry as a serialized extra.
 */
final class ChineseListItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * Serves both as the intent's package context and as the starter of the activity.
	 */
	final Context context;
	/**
	 * Held by reference, so elements appended to this same list later become reachable by
	 * position.
	 */
	final ArrayList items;
	
	ChineseListItemClickListener(Context context, ArrayList items)
	{
		this.context = context;
		this.items = items;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent();
        intent.setClass(context, GameInfoActivity.class);
        
        // position must be a valid index into items, and the entry must implement Serializable, or
        // this throws.
        Bundle bundle = new Bundle();
        //通过Bundle传递一个对象
        bundle.putSerializable("gameInfo", (Serializable)items.get(position));
        intent.putExtras(bundle);
        
        // Needs an Activity context, since FLAG_ACTIVITY_NEW_TASK is not set.
        context.startActivity(intent);
	}

}
