package app.dispatch2;

import androidx.room.i_2;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {
    public EntityInsertionAdapter(i_2 database) {
        super(database);
    }

    public abstract void bind(s1.f_2 statement, T t);

    /**
     * The statement is always released, even when binding or execution throws.
     */
    public final int insertAndReturnId(T t) {
        s1.f_2 acquire = acquire();
        try {
            bind(acquire, t);
            // Returns the execution result as an int.
            return acquire.E();
        } finally {
            release(acquire);
        }
    }
}
