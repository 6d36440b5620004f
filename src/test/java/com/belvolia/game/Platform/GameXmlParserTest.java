/*
 * Parses a small in-memory game list with GameXmlParser.parseGames and checks every value it
 * stores: the version fields of the list and each field of a game. The list holds two games, one
 * of them named in removedGameName, so exactly one entry must remain.
 */
package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.data.EntryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameXmlParserTest {
    /**
     * Some values test loose input: " True " with spaces and "TRUE" both read as true. The second
     * thumbnailUrl is empty, so the screenshots list must hold a single URL.
     */
    private static final String LIST = "<games><versionName>3.1</versionName>"
            + "<updateToNewVersion> True </updateToNewVersion><apkUrl>http://d/a.apk</apkUrl>"
            + "<versionDescription>new</versionDescription><versionSize>77</versionSize>"
            + "<displayFullApp>false</displayFullApp><removedGameName>gone</removedGameName>"
            + "<game id=\"1\"><name>gone</name><title>Gone</title></game>"
            + "<game id=\"7\"><name>maze</name><title>Maze</title><category>Puzzle</category>"
            + "<screenOrientation>landscape</screenOrientation><createDate>2026-05-04</createDate>"
            + "<gameSize>3MB</gameSize><playTimesOneDay>250</playTimesOneDay><url>http://g/maze.html</url>"
            + "<iconUrl>http://i/maze.png</iconUrl><backupImageUrl>http://i/b.png</backupImageUrl>"
            + "<shortDescription>short</shortDescription><longDescription>long</longDescription>"
            + "<thumbnailUrl>http://i/1.png</thumbnailUrl><thumbnailUrl></thumbnailUrl>"
            + "<isRecommend>TRUE</isRecommend><isChinese>false</isChinese></game></games>";

    @Test
    public void readsEveryTagAndLeavesOutRemovedGames() throws Exception {
        // The store is reset first because parseGames returns the EntryStore it filled, and
        // leftover entries would break the count of 1.
        AppRun.resetStore();
        EntryStore store = GameXmlParser.parseGames(new ByteArrayInputStream(LIST.getBytes("UTF-8")));
        assertEquals("3.1", store.versionName);
        assertTrue(store.updateToNewVersion);
        assertEquals("http://d/a.apk", store.apkUrl);
        assertEquals("new", store.versionDescription);
        assertEquals(Integer.valueOf(77), store.versionSize);
        assertFalse(store.displayFullApp);
        assertEquals(1, store.entries.size());
        GameInfo game = (GameInfo) store.entries.get(0);
        // Comparing two lists in one assertEquals shows all the fields side by side when any
        // differs. The date is formatted back to yyyy-MM-dd so that it is compared as text.
        assertEquals(Arrays.asList("7", "maze", "Maze", Category.Puzzle, "landscape", "2026-05-04", "3MB", 250,
                        "http://g/maze.html", "http://i/maze.png", "http://i/b.png", "short", "long",
                        Arrays.asList("http://i/1.png"), true, false),
                Arrays.asList(game.getGameId(), game.getGameName(), game.getTitle(), game.getCategory(),
                        game.getScreenOrientation(), new SimpleDateFormat("yyyy-MM-dd").format(game.getPublishDate()),
                        game.getGameSize(), game.getPlayTimesOneDay(), game.getPageUrl(), game.getIconUrl(),
                        game.getBackupImageUrl(), game.getShortDescription(), game.getLongDescription(),
                        game.getScreenshots(), game.isRecommended(), game.isChinese()));
    }
}
