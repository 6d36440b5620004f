/*
 * Drives the app's browsing screens through Robolectric and checks which game titles each list
 * shows and which details screen a tapped row opens. The static helpers read rows out of a
 * ListView's adapter as GameInfo items and join their titles with single spaces, so a whole list
 * can be compared as one string. They also simulate a user scrolling to the end so that a list
 * fetches its next rows. Each test starts from the main screen with startMain and picks up the
 * screens that clicks start with next, so the assertions follow the order in which screens were
 * opened.
 */
package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.belvolia.game.Platform.Mine.CategoryActivity;
import com.belvolia.game.Platform.Mine.ChineseGameActivity;
import com.belvolia.game.Platform.Mine.MyCenterActivity;
import com.belvolia.game.Platform.Mine.MyFavoriteActivity;
import com.belvolia.game.Platform.Mine.MyPlayedActivity;
import com.belvolia.game.Platform.Mine.MySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppRun {
    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    private static String title(ListView list, int row) {
        // The cast holds only while these lists' adapters give GameInfo items; any other item type
        // fails here with ClassCastException.
        return ((GameInfo) list.getAdapter().getItem(row)).getTitle();
    }

    private static String titles(ListView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(title(list, i)).append(' ');
        }
        // trim drops the space after the last title, so three rows give "a b c" and an empty
        // adapter gives "".
        return titles.toString().trim();
    }

    /** Clicks a row and gives the title that the details screen it opens shows. */
    private static String opened(Activity activity, ListView list, int row) {
        shadowOf(list).performItemClick(row);
        return text(next(activity, GameInfoActivity.class), R.id.txtGameTitle);
    }

    /** Scrolls the list to its last row and stops there, as a user would. */
    private static void scrollToBottom(ListView list) throws InterruptedException {
        // Selecting the last index only moves the list, so the scroll listener is called by hand
        // with SCROLL_STATE_IDLE, and only once runUntil sees the last row visible, as when a real
        // scroll ends on the bottom row.
        list.setSelection(list.getCount() - 1);
        runUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Advances the main looper by 200 ms so that work posted in answer to the idle scroll runs
        // before the caller reads the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Grid item 0 of the category panel opens the dress-up category: the return button's label
     * carries the category name, and row 1 opens the second listed title.
     */
    @Test
    public void categoryGridAndButtonsListThatCategory() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.btnCategory).performClick();
        shadowOf((GridView) main.findViewById(R.id.categoryGridView)).performItemClick(0);
        CategoryActivity dressUp = next(main, CategoryActivity.class);
        assertEquals("装扮游戏", text(dressUp, R.id.btnReturnForward));
        assertEquals("偶像舞台 公主换装 梦幻婚纱 猫咪咖啡店 美甲沙龙", titles(list(dressUp, R.id.listViewSearch)));
        assertEquals("公主换装", opened(dressUp, list(dressUp, R.id.listViewSearch), 1));
        dressUp.findViewById(R.id.btnReturnForward).performClick();
        assertTrue(dressUp.isFinishing());

        // The shooting category holds six games, all within the first batch of twenty.
        main.findViewById(R.id.btnShootCategory).performClick();
        CategoryActivity shooting = next(main, CategoryActivity.class);
        assertEquals("射击游戏", text(shooting, R.id.btnReturnForward));
        assertEquals("僵尸快跑 坦克大战 外星防线 太空爆破 海盗大炮 狙击山丘", titles(list(shooting, R.id.listViewSearch)));

        // A second category screen opened over the first keeps its rows when the first loads more.
        main.findViewById(R.id.btnGirlCategory).performClick();
        CategoryActivity girls = next(main, CategoryActivity.class);
        // The girls list is expected to hold the same five titles that grid item 0 listed, read
        // after the shooting screen has loaded.
        scrollToBottom(list(shooting, R.id.listViewSearch));
        assertEquals("偶像舞台 公主换装 梦幻婚纱 猫咪咖啡店 美甲沙龙", titles(list(girls, R.id.listViewSearch)));
    }

    @Test
    public void longListsShowTwentyAndLoadMoreAtTheBottom() throws Exception {
        MainActivity main = startMain();
        // Each row is {tab button, its list, full row count}: recommended grows from 20 to 26
        // rows, and popular and latest grow from 20 to 30.
        int[][] tabs = {{R.id.btnRecommend, R.id.listViewRecommend, 26},
                {R.id.btnPopular, R.id.listViewPopular, 30}, {R.id.btnLatest, R.id.listViewLatest, 30}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            ListView list = list(main, tab[1]);
            assertEquals(20, list.getAdapter().getCount());
            scrollToBottom(list);
            assertEquals(tab[2], list.getAdapter().getCount());
            // Row 21 lies past the first twenty, so this checks that a row added by scrolling
            // opens the details of the game it shows.
            assertEquals(title(list, 21), opened(main, list, 21));
        }

        // Tapped twice, as a quick user may: the first screen still loads its own rows.
        main.findViewById(R.id.btnChineseGameMore).performClick();
        main.findViewById(R.id.btnChineseGameMore).performClick();
        ChineseGameActivity chinese = next(main, ChineseGameActivity.class);
        // The second screen is taken as well but not used; only the first one is scrolled and
        // checked.
        next(main, ChineseGameActivity.class);
        ListView list = list(chinese, R.id.listViewSearch);
        assertEquals(20, list.getAdapter().getCount());
        scrollToBottom(list);
        // After loading, the list holds 22 titles, so index 20 is the 21st title, which is the one
        // the tap must open.
        assertEquals("公主换装 梦幻婚纱 猫咪咖啡店 美甲沙龙 偶像舞台 僵尸快跑 太空爆破 坦克大战 狙击山丘 海盗大炮 "
                + "丛林探险 城堡逃脱 驭龙骑士 沙漠古墓 冰雪王国 方块大师 宝石交换 数字连线 水管连接 迷宫小鼠 贪吃蛇 象棋", titles(list));
        assertEquals("贪吃蛇", opened(chinese, list, 20));
    }

    /**
     * The name box must have focus as soon as the screen opens. "海盗" matches the two titles that
     * contain it, and empty text lists every game, which is 30 rows here.
     */
    @Test
    public void searchListsTitlesContainingTheTextAndAllForNone() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.btnSearchPanel).performClick();
        MySearchActivity search = next(main, MySearchActivity.class);
        EditText name = (EditText) search.findViewById(R.id.editTextGameName);
        assertTrue(name.isFocused());
        name.setText("海盗");
        search.findViewById(R.id.btnGameSearch).performClick();
        ListView list = list(search, R.id.listViewSearch);
        assertEquals("海盗大炮 海盗宝藏", titles(list));
        assertEquals("海盗宝藏", opened(search, list, 1));
        name.setText("");
        search.findViewById(R.id.btnGameSearch).performClick();
        assertEquals(30, list(search, R.id.listViewSearch).getAdapter().getCount());
        search.findViewById(R.id.btnReturnForward).performClick();
        assertTrue(search.isFinishing());
    }

    /**
     * Favouriting new game 0 and launching new game 1 give the favourite and played lists one game
     * each, and My Center then shows them. The final loop closes the three screens in reverse of
     * the order they were opened.
     */
    @Test
    public void myCenterListsPlayedAndFavouriteGames() throws Exception {
        MainActivity main = startMain();
        GridView grid = (GridView) main.findViewById(R.id.gridNewGame);
        shadowOf(grid).performItemClick(0);
        next(main, GameInfoActivity.class).findViewById(R.id.btnFavorite).performClick();
        shadowOf(grid).performItemClick(1);
        GameInfoActivity details = next(main, GameInfoActivity.class);
        details.findViewById(R.id.btnLaunchGame).performClick();
        next(details, DestoryCastleActivity.class);

        main.findViewById(R.id.btnMyCenter).performClick();
        MyCenterActivity center = next(main, MyCenterActivity.class);
        center.findViewById(R.id.btnLatestPlayed).performClick();
        MyPlayedActivity played = next(center, MyPlayedActivity.class);
        assertEquals("偶像舞台", titles(list(played, R.id.listViewSearch)));
        assertEquals("偶像舞台", opened(played, list(played, R.id.listViewSearch), 0));
        center.findViewById(R.id.btnMyFavorite).performClick();
        MyFavoriteActivity favourites = next(center, MyFavoriteActivity.class);
        assertEquals("丛林探险", titles(list(favourites, R.id.listViewSearch)));
        assertEquals("丛林探险", opened(favourites, list(favourites, R.id.listViewSearch), 0));
        for (Activity screen : new Activity[] {favourites, played, center}) {
            screen.findViewById(R.id.btnReturnForward).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
