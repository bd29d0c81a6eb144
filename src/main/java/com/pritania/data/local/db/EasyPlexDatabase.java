/*
 * A Room database of seven tables: the watchlist's movies, series, animes and streams, plus
 * history, resume points and downloads. Room generates the body of each abstract DAO accessor.
 * build opens the database file under a fixed name; each call returns a new database instance.
 */
package com.pritania.data.local.db;

import android.content.Context;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.pritania.data.local.dao.AnimesDao;
import com.pritania.data.local.dao.DownloadDao;
import com.pritania.data.local.dao.HistoryDao;
import com.pritania.data.local.dao.MediaDao;
import com.pritania.data.local.dao.ResumeDao;
import com.pritania.data.local.dao.SeriesDao;
import com.pritania.data.local.dao.StreamDao;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Download;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.local.entity.Stream;
import com.pritania.data.model.media.Resume;

/**
 * The app's local database: history, resume points, downloads and the local watchlist.
 */
@Database(entities = {Media.class, Series.class, Animes.class, Stream.class, History.class,
        Resume.class, Download.class}, version = 1, exportSchema = false)
public abstract class EasyPlexDatabase extends RoomDatabase {

    // Room implements these accessors; each DAO works on this database instance.
    public abstract MediaDao mediaDao();

    public abstract SeriesDao seriesDao();

    public abstract AnimesDao animesDao();

    public abstract HistoryDao historyDao();

    public abstract ResumeDao resumeDao();

    public abstract DownloadDao downloadDao();

    public abstract StreamDao streamDao();

    /**
     * Screens ask the watchlist and downloads synchronously (isInWatchlist, hasDownload) while
     * they bind, so queries are allowed on the main thread.
     */
    public static EasyPlexDatabase build(Context context) {
        // The fixed file name keeps data across launches. At version 1 with no migrations, a
        // change to any entity needs a version bump and a migration, or Room fails when the
        // database opens.
        return Room.databaseBuilder(context, EasyPlexDatabase.class, "easyplex.db")
                .allowMainThreadQueries()
                .build();
    }
}
