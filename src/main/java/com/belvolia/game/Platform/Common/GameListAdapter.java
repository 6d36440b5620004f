/*
 * Feeds GameInfo rows into a list or grid view. getView inflates the item layout only when no view
 * is recycled, caches the row's title and image views in a GameViewHolder tag, and fills them from
 * the item at that position. setItems replaces the contents in place and asks the attached view to
 * redraw.
 */
package com.belvolia.game.Platform.Common;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvolia.game.Platform.GameInfo;
import com.belvolia.game.Platform.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GameListAdapter extends ArrayAdapter{
    private Context context;
    private ArrayList items = new ArrayList();
    private int itemLayout;

    public GameListAdapter(Context context, int resourceId, ArrayList items) {
        super(context, resourceId, items);
        this.itemLayout =resourceId;
        this.context = context;
        this.items=items;
    }

    public ArrayList getItems()
    {
        return this.items;
    }

    public void setItems(ArrayList items)
    {
        // Clears and refills the same list object the constructor received, so callers holding
        // that list see the change. Passing that very list here would empty it before addAll
        // copies from it.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View v = convertView;
        GameViewHolder holder;
        if (v == null) {
            // The context must be an Activity, because it is cast to reach the inflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            v = inflater.inflate(itemLayout, parent, false);
            holder = new GameViewHolder();
            holder.titleView = (TextView) v.findViewById(R.id.grid_item_title);
            holder.imageView = (ImageView) v.findViewById(R.id.grid_item_image);
            v.setTag(holder);
        } else {
            holder = (GameViewHolder) v.getTag();
        }

        GameInfo game = (GameInfo) items.get(i);
        holder.titleView.setText(Html.fromHtml(game.getTitle()));

        // Picasso loads the icon off the main thread and sets it on the view when it is ready.
        Picasso.with(context).load(game.getIconUrl()).into(holder.imageView);

        return v;
    }
}
