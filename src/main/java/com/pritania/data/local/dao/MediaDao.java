/*
 * Room access to the media table for the local watchlist: insert or replace, delete by entity or
 * by id, clear, an existence check, and live rows by id or in full. getMedia alone reads the
 * history table, matching both id and the type string. deleteById and findById take the id as a
 * String, while isInWatchlist takes an int.
 */
package com.pritania.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import java.util.List;

/**
 * The movies in the local watchlist (used when the watchlist is not synced with the server).
 */
@Dao
public interface MediaDao {

    /**
     * REPLACE keys on id, so saving a movie that is already listed overwrites its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Media media);

    @Delete
    void delete(Media media);

    @Query("DELETE FROM media")
    void deleteAll();

    /**
     * A synchronous existence check on the calling thread, allowed by the database's main-thread
     * setting.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM media WHERE id = :id)")
    boolean isInWatchlist(int id);

    /** The history row of a title of the given type ("0" movie, "1" serie, "anime"). */
    @Query("SELECT * FROM history WHERE id = :id AND type = :type")
    LiveData<History> getMedia(int id, String type);

    /** The movies of the local watchlist, as they change. */
    @Query("SELECT * FROM media")
    LiveData<List<Media>> getWatchlist();

    /** Takes a movie out of the local watchlist by its id. */
    @Query("DELETE FROM media WHERE id = :id")
    void deleteById(String id);

    /** A movie of the local watchlist by its id, as it changes (null while it is not in the list). */
    @Query("SELECT * FROM media WHERE id = :id")
    LiveData<Media> findById(String id);
}
