/*
 * Fetches the game list XML on a background thread and then fills MainActivity on the UI thread.
 * fetchGameXml reads the whole response into memory, keeps one copy to return and writes another
 * to game.xml on external storage as a cache. applyGameData parses the fetched stream, or the
 * cached file when the fetch gave null, then takes an EntryStore snapshot and parses the bundled
 * asset game.xml. After that it binds the grids and lists, may show the update dialog, loads the
 * banners and shows the main content. It then tries to launch a game and finishes the activity if
 * the launch fails.
 */
package com.belvolia.game.Platform;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.belvolia.game.Platform.Common.BannerLoader;
import com.belvolia.game.Platform.Common.GameLauncher;
import com.belvolia.game.Platform.data.EntryStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

class GameXmlLoadTask extends AsyncTask {
    final MainActivity activity;

    GameXmlLoadTask(MainActivity activity)
    {
        this.activity = activity;
    }

    private InputStream xmlStream;

    /**
     * Copies the stream to game.xml on external storage in 1024-byte chunks. Any failure is
     * ignored, so the cache may be missing or partial and the caller is never told.
     */
    private void cacheGameXml(InputStream is)
    {
        try
        {
            FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/game.xml");

            int readBytes = 0;
            byte buffer[] = new byte[1024];

            while ((readBytes = (is.read(buffer))) != -1)
            {
                fos.write(buffer, 0, readBytes);
            }

            fos.flush();
            fos.close();
        } catch (Exception err)
        {
        }
    }

    protected InputStream fetchGameXml(String... urls)
    {
        String url = urls[0];
        try
        {
            InputStream xmlStream = new URL(url).openStream();
            // Buffering in memory lets the same bytes feed both the cache and the parser, since
            // the network stream can be read only once.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            int readBytes = 0;

            while ((readBytes = (xmlStream.read(buffer))) > -1)
            {
                baos.write(buffer, 0, readBytes);
            }
            xmlStream.close();

            baos.flush();
            ByteArrayInputStream ins = new ByteArrayInputStream(baos.toByteArray());
            // Two separate streams over the same bytes: writing the cache drains one, and the
            // returned one stays at position zero for parsing.
            this.xmlStream = new ByteArrayInputStream(baos.toByteArray());
            this.cacheGameXml(ins);

            return this.xmlStream;
        } catch (Exception err)
        {
            Log.e("Error", String.valueOf(err.getMessage()));
            err.printStackTrace();
        }

        // The field is assigned only after a full download succeeds, so after any failure this
        // returns null. onPostExecute then passes that null on, and applyGameData falls back to
        // the cached file.
        return this.xmlStream;
    }

    protected void applyGameData(InputStream streamFromWeb)
    {
        try
        {
            InputStream streamFromFile = streamFromWeb;

            // 网络获取失败时使用本地缓存的 game.xml
            if (streamFromFile == null)
            {
                streamFromFile = new FileInputStream(Environment.getExternalStorageDirectory().toString() + "/game.xml");
            }

            GameXmlParser.parseGames(streamFromFile);
            streamFromFile.close();
            // The snapshot is taken after the downloaded or cached list is parsed and before the
            // bundled asset list is parsed into EntryStore.
            EntryStore.getInstance().takeSnapshot();
            GameXmlParser.parseGames(activity.getAssets().open("game.xml"));
            // bindGameGrids builds its click listeners from the same three selections of 12 used
            // to fill the adapters just below. Grid position i therefore names the same game for
            // display and for clicks.
            activity.bindGameGrids();
            activity.newGameAdapter.setItems(EntryStore.getInstance().takeFirst(12));
            activity.goodGameAdapter.setItems(EntryStore.getInstance().takeFirstSortedByTime(12));
            activity.chineseGameAdapter.setItems(EntryStore.getInstance().takeFirstChinese(12));
            activity.loadGameLists();

            if (activity.needsUpdate())
            {
                activity.showUpdateDialog();
            }

            ArrayList<GameInfo> bannerDataSource = EntryStore.getInstance().entries;
            BannerLoader.load(activity, bannerDataSource);
            activity.showMainContent();

            if (!GameLauncher.launch(activity))
            {
                activity.finish();
            }
        } catch (Exception err)
        {
            // A failure at any step ends the sequence there and is only logged, so later steps
            // such as showMainContent and the launch are skipped.
            Log.e("Error", err.getMessage());
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.fetchGameXml((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.applyGameData((InputStream)result);
    }
}
