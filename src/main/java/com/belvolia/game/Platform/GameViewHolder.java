package com.belvolia.game.Platform;

import android.widget.ImageView;
import android.widget.TextView;

class GameViewHolder {

    TextView titleView;
    ImageView imageView;

}
