/*
 * Hub screen for the user's own games. It wires a return button that closes the screen and two
 * buttons that open the recently played list and the favorites list. On every creation it also
 * replaces the static gameList with EntryStore's sorted entries.
 */
package com.belvolia.game.Platform.Mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.belvolia.game.Platform.R;
import com.belvolia.game.Platform.data.EntryStore;

import java.util.ArrayList;

/**
 * 功     能  :  可以查看曾经玩过或者收藏过的游戏
 */
public class MyCenterActivity extends Activity {
    /**
     * The field is static, so it outlives any single instance; each onCreate overwrites it with
     * the latest sorted entries.
     */
    public static ArrayList gameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_center);

        gameList = EntryStore.getInstance().getSortedEntries();

        Button btnReturn = (Button) findViewById(R.id.btnReturnForward);
        btnReturn.setOnClickListener(new MyCenterBackListener(this));

        /*最近查看的游戏*/
        Button btnLatestPlayed = (Button) findViewById(R.id.btnLatestPlayed);
        btnLatestPlayed.setOnClickListener(new MyCenterPlayedClickListener(this));

        /*我的收藏*/
        Button btnMyFavorite = (Button) findViewById(R.id.btnMyFavorite);
        btnMyFavorite.setOnClickListener(new MyCenterFavoriteClickListener(this));
    }
}
