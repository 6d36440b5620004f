/*
 * Builds the home banner. For each game it adds a center-cropped ImageView that Picasso fills from
 * the game's first screenshot, then starts the flipper cycling through the images.
 */
package com.belvolia.game.Platform.Common;

import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.belvolia.game.Platform.GameInfo;
import com.belvolia.game.Platform.MainActivity;
import com.belvolia.game.Platform.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Fills the home screen's banner with one flipping screenshot per game.
 */
public class BannerLoader {
    public static void load(MainActivity activity, ArrayList<GameInfo> games) {
        ViewFlipper banner = (ViewFlipper) activity.findViewById(R.id.bannerFlipper);
        for (GameInfo game : games) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view is added while still empty, and the picture shows only once Picasso's
            // asynchronous load finishes.
            Picasso.with(activity).load(game.getScreenshot(0)).into(image);
            banner.addView(image);
        }
        banner.startFlipping();
    }
}
