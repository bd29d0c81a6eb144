package com.pritania.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.local.entity.Animes;

/**
 * The animes in the local watchlist (used when the watchlist is not synced with the server).
 */
@Dao
public interface AnimesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Animes animes);

    @Delete
    void remove(Animes animes);

    @Query("SELECT EXISTS(SELECT 1 FROM animes WHERE id = :id)")
    boolean isInWatchlist(int id);
}
