/*
 * Opens CategoryActivity for the tapped category, passing the category object and its title in the
 * intent extras.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvolia.game.Platform.Common.CategoryItem;
import com.belvolia.game.Platform.Mine.CategoryActivity;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * A raw list read by position; its elements must be CategoryItem, or the cast on click fails.
     */
    final ArrayList items;
    final MainActivity activity;

    CategoryItemClickListener(MainActivity activity, ArrayList items){
        this.activity=activity;
        this.items=items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent();
        i.setClass(activity, CategoryActivity.class);
        Bundle bundle = new Bundle();
        // The adapter position indexes this list directly, so the list must hold the same items in
        // the same order as the adapter.
        bundle.putSerializable("category", ((CategoryItem) items.get(position)).getCategory());
        bundle.putString("title", ((CategoryItem) items.get(position)).getCategory().title);
        i.putExtras(bundle);
        activity.startActivity(i);
    }
}
