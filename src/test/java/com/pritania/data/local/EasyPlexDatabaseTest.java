/*
 * Checks the history table of the app's Room database, kept in memory and opened before and closed
 * after each test. Rows go in through historyDao and are read back with mediaDao().getMedia(42,
 * "1") through read, which observes the LiveData until its first value arrives. serieHistory
 * builds a row for title 42 of type "1" with a given episode name.
 */
package com.pritania.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import com.pritania.data.local.dao.HistoryDao;
import com.pritania.data.local.db.EasyPlexDatabase;
import com.pritania.data.local.entity.History;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexDatabaseTest {
    private EasyPlexDatabase db;

    @Before
    public void open() {
        // The database is in memory, so each test starts empty. allowMainThreadQueries lets the
        // dao calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EasyPlexDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private static History serieHistory(String episodeName) {
        // Both ids are "42", so the query for id 42 finds this row.
        History history = new History("42", "42", "poster.jpg", "A serie", "backdrop.jpg", "http://localhost/ep.m3u8");
        // Type "1" matches the second argument passed to getMedia.
        history.type = "1";
        history.episodeName = episodeName;
        return history;
    }

    /**
     * The value the serie screen's resume panel observes (mediaDao.getMedia(id, "1") in
     * ValleVoObserver), once Room has computed it on its background thread.
     */
    private static History read(LiveData<History> data) throws InterruptedException {
        AtomicReference<History> seen = new AtomicReference<>();
        // The changed flag tells a null value apart from no value yet, since the delete test
        // expects null.
        AtomicBoolean changed = new AtomicBoolean();
        data.observeForever(h -> {
            seen.set(h);
            changed.set(true);
        });
        // This runs at most 100 rounds of 20 ms, about two seconds. Sleeping lets Room's thread
        // finish the query, and idling delivers the value on the main looper.
        for (int i = 0; i < 100 && !changed.get(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The test fails if no value arrived in time.
        assertTrue(changed.get());
        return seen.get();
    }

    @Test
    public void historyIsKeptAndDeleted() throws InterruptedException {
        HistoryDao dao = db.historyDao();
        History saved = serieHistory("S1 E1");
        dao.insert(saved);
        assertEquals("S1 E1", read(db.mediaDao().getMedia(42, "1")).getEpisodeName());

        // Deleting the same object removes the row, so the query then yields null.
        dao.delete(saved);
        assertNull(read(db.mediaDao().getMedia(42, "1")));
    }

    /** The player saves the history of a title again on every episode: the newest one replaces it. */
    @Test
    public void savingATitleAgainReplacesItsHistory() throws InterruptedException {
        HistoryDao dao = db.historyDao();
        dao.insert(serieHistory("S1 E1"));
        // The second row has the same ids as the first, so the query still finds a single row,
        // holding the second episode name.
        dao.insert(serieHistory("S1 E2"));
        assertEquals("S1 E2", read(db.mediaDao().getMedia(42, "1")).getEpisodeName());
    }
}
