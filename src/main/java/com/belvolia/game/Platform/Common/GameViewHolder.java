/*
 * Caches a row's title and image views so recycled rows skip findViewById.
 */
package com.belvolia.game.Platform.Common;

import android.widget.ImageView;
import android.widget.TextView;

class GameViewHolder {

    TextView titleView;
    ImageView imageView;

}
