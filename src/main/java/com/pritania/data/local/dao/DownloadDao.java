/*
 * Room access to download rows: insert or replace, an existence check by id, and one row observed
 * by id.
 */
package com.pritania.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.local.entity.Download;

/**
 * The downloaded movies and episodes.
 */
@Dao
public interface DownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Download download);

    @Query("SELECT EXISTS(SELECT 1 FROM download WHERE id = :id)")
    boolean hasDownload(int id);

    /**
     * Emits null while no row has the id, then the row once it is inserted or changed.
     */
    @Query("SELECT * FROM download WHERE id = :id")
    LiveData<Download> getDownload(int id);
}
