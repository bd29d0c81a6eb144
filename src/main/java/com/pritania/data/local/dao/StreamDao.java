/*
 * Room access to the stream table for saving, checking and removing live streams; it has no list
 * query and no clear.
 */
package com.pritania.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.local.entity.Stream;

/**
 * The live streams in the local watchlist (used when the watchlist is not synced with the server).
 */
@Dao
public interface StreamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stream stream);

    /**
     * A synchronous existence check by id, run on the calling thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM stream WHERE id = :id)")
    boolean isInWatchlist(int id);

    @Delete
    void delete(Stream stream);
}
