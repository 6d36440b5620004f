/*
 * Adapts the category list for a grid, reusing ArrayAdapter's row view and replacing its text with
 * the category's title.
 */
package com.belvolia.game.Platform.Common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each category's title in the category grid.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {
    public CategoryAdapter(Context context, int resourceId, ArrayList<Category> items) {
        super(context, resourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // resourceId must be a layout whose root is a TextView, as both ArrayAdapter and this cast
        // expect.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).title);
        return view;
    }
}
