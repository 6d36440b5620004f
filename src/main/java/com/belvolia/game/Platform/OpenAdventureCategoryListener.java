/*
 * Opens CategoryActivity for the adventure category when clicked. It puts Category.Adventure as a
 * Serializable under "category" and the page title "冒险游戏" under "title" in the intent extras.
 * These key names are what CategoryActivity gets, so they must stay in step with it.
 */
package com.belvolia.game.Platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.Mine.CategoryActivity;

class OpenAdventureCategoryListener implements View.OnClickListener {
    final MainActivity activity;

    OpenAdventureCategoryListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, CategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", Category.Adventure);
        bundle.putString("title","冒险游戏");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
