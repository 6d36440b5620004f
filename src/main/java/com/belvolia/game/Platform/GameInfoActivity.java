/*
 * Fills a details screen from the GameInfo passed in the intent and wires its three buttons.
 * Screenshots go through ImageLoadTask into four fixed image views, or, when there are none, the
 * scroll strip is hidden and a backup image is loaded with Picasso. The title, brief info, publish
 * date and long description are set from the same GameInfo. Favorite state lives in the
 * "UserFavorite" preferences, keyed by game name. updateFavoriteIcon draws the stored state when
 * the screen opens, and toggleFavorite flips it, redraws the icon and shows a toast.
 */
package com.belvolia.game.Platform;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;

public class GameInfoActivity extends Activity {
    /**
     * 更新星星图标
     * @param gname 游戏名称
     */
    private void updateFavoriteIcon(String gname,Button button){
        SharedPreferences prefs = getSharedPreferences(
                "UserFavorite", Context.MODE_PRIVATE);
        // A missing key reads as false, so a game never starred shows mark_normal.
        boolean favorite = prefs.getBoolean(gname, false);
        if(favorite){
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mark_favorite,0,0,0);
        }else{
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mark_normal,0,0,0);
        }
    }

    /**
     * 切换星标
     * @param gname 游戏名称
     * @param button 星标按钮
     */
    final void toggleFavorite(String gname,Button button){
        SharedPreferences prefs = getSharedPreferences(
                "UserFavorite", Context.MODE_PRIVATE);
        // Reads the stored value, shows the icon and toast for the opposite state, then stores
        // that opposite. For example, stored false leads to mark_favorite, "收藏成功" and true written
        // back; a second call reverses all three.
        boolean favorite = prefs.getBoolean(gname, false);

        if(favorite){
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mark_normal,0,0,0);
            Toast.makeText(GameInfoActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
        }else{
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mark_favorite,0,0,0);
            Toast.makeText(GameInfoActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(gname, !favorite);
        // commit is synchronous, so a following updateFavoriteIcon for the same name sees the new
        // value.
        editor.commit();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_info);
        GameInfo gmif = (GameInfo)getIntent().getSerializableExtra("gameInfo");
        //修改滚动图显示
        if(gmif.getScreenshots().size()>0) {
            ImageView img1View = (ImageView) findViewById(R.id.imageView1);
            ImageLoadTask ilt = new ImageLoadTask(this, img1View);
            ilt.execute(gmif.getScreenshot(0));

            ImageView img2View = (ImageView) findViewById(R.id.imageView2);
            ilt = new ImageLoadTask(this, img2View);
            ilt.execute(gmif.getScreenshot(1));

            ImageView img3View = (ImageView) findViewById(R.id.imageView3);
            ilt = new ImageLoadTask(this, img3View);
            ilt.execute(gmif.getScreenshot(2));

            ImageView img4View = (ImageView) findViewById(R.id.imageView4);
            ilt = new ImageLoadTask(this, img4View);
            ilt.execute(gmif.getScreenshot(3));
        }else{
            //备用图
            HorizontalScrollView scrollView = (HorizontalScrollView)findViewById(R.id.scrollThumbnailImages);
            scrollView.setVisibility(View.GONE);
            LinearLayout backupImageLayout = (LinearLayout)findViewById(R.id.backupImageLayout);
            //设置备用图可见
            backupImageLayout.setVisibility(View.VISIBLE);
            ImageView backupImage = (ImageView)findViewById(R.id.backupImage);
            // Picasso loads the URL in the background and sets the image on backupImage when it
            // arrives.
            Picasso.with(this)
                    .load(gmif.getBackupImageUrl())
                    .into(backupImage);

        }


        ImageView iconImage = (ImageView) findViewById(R.id.imageViewGameIcon);
        Picasso.with(this)
                .load(gmif.getIconUrl())
                .into(iconImage);


        TextView txtGameTitle = (TextView) findViewById(R.id.txtGameTitle);
        txtGameTitle.setText(gmif.getTitle());

        TextView briefInfoTextView = (TextView) findViewById(R.id.textViewGameBriefInfo);
        //游戏类别|使用人数|游戏描述
       briefInfoTextView.setText(gmif.getCategory().label + " | "+
                gmif.getPopularity() + "人在玩" + "| "
        + gmif.getGameSize());

        TextView gameCreateDate = (TextView) findViewById(R.id.textViewGameCreateDate);
        //游戏创建时间
        gameCreateDate.setText("日期："+new SimpleDateFormat("yyyy-MM-dd").format(gmif.getPublishDate()));

        TextView txtLongDescription = (TextView) findViewById(R.id.txtLongDescription);
        txtLongDescription.setText(gmif.getLongDescription());



        Button btnReturnForward = (Button) findViewById(R.id.btnReturnForward);
        btnReturnForward.setOnClickListener(new CloseActivityClickListener(this));
        Button btnFavorite = (Button) findViewById(R.id.btnFavorite);
        // The listener gets the activity, the GameInfo and this same button, so it can act on this
        // game's entry and redraw this icon.
        btnFavorite.setOnClickListener(new FavoriteButtonClickListener(this,gmif,btnFavorite));
        //更新星星图标
        updateFavoriteIcon(gmif.getGameName(),btnFavorite);

        Button btnLaunchGame = (Button) findViewById(R.id.btnLaunchGame);
        btnLaunchGame.setOnClickListener(new LaunchGameClickListener(this,gmif));
    }

}
