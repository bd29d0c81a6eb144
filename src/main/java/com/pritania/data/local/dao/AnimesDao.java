/*
 * Room access to the animes table: insert or replace, delete, an existence check by id, a live
 * list of every row, and a full clear.
 */
package com.pritania.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.local.entity.Animes;

import java.util.List;

/**
 * The animes in the local watchlist (used when the watchlist is not synced with the server).
 */
@Dao
public interface AnimesDao {

    /**
     * With REPLACE, inserting an anime whose id is already present overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Animes animes);

    @Delete
    void remove(Animes animes);

    /**
     * Returns the result of SQLite's EXISTS as a boolean, synchronously on the calling thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM animes WHERE id = :id)")
    boolean isInWatchlist(int id);

    /** The animes of the local watchlist, as they change. */
    @Query("SELECT * FROM animes")
    LiveData<List<Animes>> getWatchlist();

    @Query("DELETE FROM animes")
    void deleteAll();
}
