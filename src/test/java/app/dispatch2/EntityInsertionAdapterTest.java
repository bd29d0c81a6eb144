/*
 * Checks that EntityInsertionAdapter binds an entity through bind, runs the query from createQuery
 * and returns the new row id, using a real in-memory SQLite database rather than a built Room
 * database.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntityInsertionAdapterTest {

    /** A database that compiles statements on an in-memory SQLite database. */
    static class MemoryDatabase extends RoomDatabase {
        /**
         * A configuration without a database name makes the helper open an in-memory database, and
         * onCreate adds the history table the first time it is opened.
         */
        final SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();

        /**
         * These overrides return null or do nothing because the adapter only needs
         * compileStatement; assertNotMainThread is turned into a no-op so the insert can run on
         * the test thread.
         */
        @Override protected InvalidationTracker createInvalidationTracker() { return null; }
        @Override public void clearAllTables() { }
        @Override public void assertNotMainThread() { }
        /**
         * Statements are compiled on the in-memory database, so the inserts really land in
         * history.
         */
        @Override public SupportSQLiteStatement compileStatement(String sql) { return db.compileStatement(sql); }
    }

    @Test
    public void insertsEntityAndReturnsItsRowId() {
        MemoryDatabase database = new MemoryDatabase();
        EntityInsertionAdapter<String> adapter = new EntityInsertionAdapter<String>(database) {
            @Override
            protected String createQuery() {
                // The single placeholder is filled by bind at index 1, because SQLite numbers its
                // parameters from 1.
                return "INSERT INTO history (title) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, String title) {
                statement.bindString(1, title);
            }
        };

        // AUTOINCREMENT on a fresh table gives the ids 1 and then 2, and insertAndReturnId must
        // return exactly those.
        assertEquals(1, adapter.insertAndReturnId("Dune"));
        assertEquals(2, adapter.insertAndReturnId("Arrival"));
        // Reading row 2 back confirms that the second bind wrote its own title and not the first
        // one.
        try (Cursor c = database.db.query("SELECT title FROM history WHERE id = 2")) {
            c.moveToFirst();
            assertEquals("Arrival", c.getString(0));
        }
    }
}
