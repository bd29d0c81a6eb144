/*
 * Inserts one entity through a shared, reusable Room statement: subclasses supply bind, and
 * insertAndReturnId acquires the statement, binds the entity, runs the insert and releases the
 * statement in finally, even when binding or inserting throws.
 */
package app.dispatch2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T t);

    public final int insertAndReturnId(T t) {
        SupportSQLiteStatement acquire = acquire();
        try {
            bind(acquire, t);
            // Returns the new row id as an int.
            return (int) acquire.executeInsert();
        } finally {
            release(acquire);
        }
    }
}
