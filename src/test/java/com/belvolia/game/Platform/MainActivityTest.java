package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppRun {
    @Test
    public void homeGridsHoldTheDownloadedGames() throws Exception {
        MainActivity activity = startMain();
        assertEquals(12, ((GridView) activity.findViewById(R.id.gridNewGame)).getAdapter().getCount());
        assertEquals(12, ((GridView) activity.findViewById(R.id.goodGameGridView)).getAdapter().getCount());
        assertEquals(12, ((GridView) activity.findViewById(R.id.chineseGameGridView)).getAdapter().getCount());
    }
}
