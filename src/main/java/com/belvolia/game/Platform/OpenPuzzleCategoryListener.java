/*
 * Opens CategoryActivity for the puzzle category when clicked. It puts Category.Puzzle as a
 * Serializable under "category" and the page title "益智游戏" under "title" in the intent extras.
 * These are the same keys the other category listeners use for CategoryActivity.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.Mine.CategoryActivity;

class OpenPuzzleCategoryListener implements View.OnClickListener {
    final MainActivity activity;

    OpenPuzzleCategoryListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, CategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", Category.Puzzle);
        bundle.putString("title","益智游戏");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
