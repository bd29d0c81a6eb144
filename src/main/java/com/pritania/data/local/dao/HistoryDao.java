/*
 * Room access to the history table: insert or replace one row, delete one, clear all, and observe
 * every row.
 */
package com.pritania.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.local.entity.History;

import java.util.List;

/**
 * The watch history: one row per movie, serie or anime, replaced each time the player saves it.
 */
@Dao
public interface HistoryDao {

    /**
     * A row with an existing id replaces the old one in every column, so there is one entry per
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(History history);

    @Delete
    void delete(History history);

    @Query("DELETE FROM history")
    void deleteAll();

    /** The whole history, as it changes. */
    @Query("SELECT * FROM history")
    LiveData<List<History>> getHistory();
}
