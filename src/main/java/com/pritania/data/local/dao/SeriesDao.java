/*
 * Room access to the series table: insert or replace, delete, an existence check by id, a live
 * list of every row, and a full clear.
 */
package com.pritania.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.local.entity.Series;

import java.util.List;

/**
 * The series in the local watchlist (used when the watchlist is not synced with the server).
 */
@Dao
public interface SeriesDao {

    /**
     * With REPLACE, inserting a serie whose id is already listed overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Series series);

    @Delete
    void delete(Series series);

    /**
     * A synchronous boolean from SQLite's EXISTS, run on the calling thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM series WHERE id = :id)")
    boolean isInWatchlist(int id);

    /** The series of the local watchlist, as they change. */
    @Query("SELECT * FROM series")
    LiveData<List<Series>> getWatchlist();

    @Query("DELETE FROM series")
    void deleteAll();
}
