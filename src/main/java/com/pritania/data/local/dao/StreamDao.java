package com.pritania.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import com.pritania.data.local.entity.Stream;

/**
 * The live streams in the local watchlist (used when the watchlist is not synced with the server).
 */
@Dao
public interface StreamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stream stream);

    @Delete
    void delete(Stream stream);
}
