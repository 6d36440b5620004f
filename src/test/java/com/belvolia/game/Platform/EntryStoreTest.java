/*
 * Exercises EntryStore directly, without Robolectric, on games built in memory. freshStore resets
 * the shared instance and empties entries before each test, so counts depend only on the games a
 * test adds. The tests check that each batch method grows the list it is given by twenty until the
 * matching games run out, and which games the availability filters keep.
 */
package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.data.EntryStore;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

public class EntryStoreTest {
    private EntryStore store;

    @Before
    public void freshStore() throws Exception {
        AppRun.resetStore();
        store = EntryStore.getInstance();
        store.entries = new ArrayList();
    }

    /**
     * The category follows the parity of day: even days are Puzzle and odd days are Shooting. The
     * long literal matters: 44 days is 3,801,600,000 ms, which is above the int maximum of
     * 2,147,483,647.
     */
    private static GameInfo game(String name, int plays, int day, boolean chinese) {
        GameInfo game = new GameInfo();
        game.setGameName(name);
        game.setTitle(name);
        game.setCategory(day % 2 == 0 ? "Puzzle" : "Shooting");
        game.setPlayTimesOneDay(plays);
        game.setPublishDate(new Date(day * 86400000L));
        game.setChinese(chinese);
        return game;
    }

    private static String names(List games) {
        StringBuilder names = new StringBuilder();
        for (Object game : games) {
            names.append(((GameInfo) game).getGameName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void batchesTakeTwentyAtATimeInOrderAndStopAtTheEnd() {
        // Names from (i * 7) % 45 are added out of order; for example, i = 44 gives g38 and i = 13
        // gives g01. Since 7 and 45 share no factor, each name from g00 to g44 appears once. Every
        // third day is Chinese, giving 15 games, and 23 of the days are even, giving 23 puzzles.
        for (int i = 44; i >= 0; i--) {
            store.entries.add(game(String.format("g%02d", (i * 7) % 45), 300, i, i % 3 == 0));
        }
        store.getOftenPlayedEntries();
        store.getSortedByTime();
        ArrayList all = null;
        // Passing the previous result back in adds up to twenty more: 20, 40, then the last 5 for
        // 45, and one more call still gives 45.
        for (int size : new int[] {20, 40, 45, 45}) {
            all = store.nextBatch(all);
            assertEquals(size, all.size());
        }
        assertEquals("g00 g01 g02", names(all.subList(0, 3)));
        // Three sorted batches must give the same names in the same order as the batches above,
        // which start g00 g01 g02.
        assertEquals(names(all), names(store.nextSortedBatch(store.nextSortedBatch(store.nextSortedBatch(null)))));

        ArrayList byTime = store.nextSortedByTimeBatch(store.nextSortedByTimeBatch(null));
        assertEquals(40, byTime.size());
        for (int i = 1; i < byTime.size(); i++) {
            // after() needs a strictly later date, so the time-sorted batch must run newest first,
            // with no two games sharing a day.
            assertTrue(((GameInfo) byTime.get(i - 1)).getPublishDate().after(((GameInfo) byTime.get(i)).getPublishDate()));
        }

        ArrayList puzzles = store.nextBatchByKind(store.nextBatchByKind(null, Category.Puzzle), Category.Puzzle);
        assertEquals(23, puzzles.size());
        for (Object game : puzzles) {
            assertEquals(Category.Puzzle, ((GameInfo) game).getCategory());
        }

        ArrayList chinese = store.nextChineseBatch(null);
        assertEquals(15, chinese.size());
        for (Object game : chinese) {
            assertTrue(((GameInfo) game).isChinese());
        }
        // Asking for twenty Chinese games returns only the 15 there are.
        assertEquals(15, store.takeFirstChinese(20).size());
    }

    @Test
    public void eachBatchBuildsTheViewItNeedsOnAFreshStore() throws Exception {
        // Each batch runs alone on a store rebuilt by freshStore, without the
        // getOftenPlayedEntries and getSortedByTime calls the test above makes first; two games
        // with 300 plays must come back.
        List<Function<EntryStore, List>> batches = Arrays.asList(fresh -> fresh.nextBatch(null),
                fresh -> fresh.nextBatchByKind(null, Category.Puzzle), fresh -> fresh.nextSortedBatch(null),
                fresh -> fresh.nextSortedByTimeBatch(null));
        for (Function<EntryStore, List> batch : batches) {
            freshStore();
            store.entries.addAll(Arrays.asList(game("b", 300, 2, false), game("a", 300, 4, false)));
            assertEquals(2, batch.apply(store).size());
        }
    }

    @Test
    public void filtersLeaveOutRemovedLoadedAndLittlePlayedGames() {
        // A name on removedGameNames is unavailable whatever its play count.
        store.removedGameNames.add("removed");
        assertFalse(store.isAvailable(game("removed", 900, 1, false)));
        store.entries.addAll(Arrays.asList(game("loaded", 201, 1, false), game("few", 200, 2, false)));
        assertTrue(store.isAvailable(game("loaded", 900, 1, false)));
        // Before takeSnapshot, a game named like a loaded entry is still available. Afterwards,
        // that name is left out while an unseen name stays available.
        store.takeSnapshot();
        assertFalse(store.isAvailable(game("loaded", 900, 1, false)));
        assertTrue(store.isAvailable(game("new", 900, 1, false)));
        // The game with 201 plays is kept and the one with 200 is dropped, so only counts above
        // 200 a day count as often played.
        assertEquals("loaded", names(store.getOftenPlayedEntries()));
    }

    @Test
    public void unknownCategoryAndMissingScreenshots() {
        // fromName gives null for a name with no Category constant. getScreenshot gives the
        // placeholder picture both for an empty URL and for an index past the end.
        assertEquals(Category.Adventure, Category.fromName("Adventure"));
        assertNull(Category.fromName("Racing"));
        GameInfo game = new GameInfo();
        game.getScreenshots().addAll(Arrays.asList("http://a/1.png", ""));
        assertEquals("http://a/1.png", game.getScreenshot(0));
        assertEquals("http://images.gameportal.example/images/NoPicture.png", game.getScreenshot(1));
        assertEquals("http://images.gameportal.example/images/NoPicture.png", game.getScreenshot(2));
    }
}
