/*
 * Handles clicks on CategoryActivity's return button by finishing that activity, which returns to
 * the previous screen.
 */
package com.belvolia.game.Platform.Mine;

import android.view.View;

class CategoryBackListener implements View.OnClickListener {
    final CategoryActivity activity;

    CategoryBackListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
