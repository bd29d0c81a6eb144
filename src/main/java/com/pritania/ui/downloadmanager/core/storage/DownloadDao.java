/*
 * Room access to DownloadInfo rows. Update and delete match rows by their UUID key, insert aborts
 * on an existing key, and the list comes ordered by rowid. All calls block.
 */
package com.pritania.ui.downloadmanager.core.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.List;

/**
 * The download manager's downloads.
 */
@Dao
public interface DownloadDao {
    @Insert
    void addInfo(DownloadInfo info);

    @Update
    void updateInfo(DownloadInfo info);

    @Delete
    void deleteInfo(DownloadInfo info);

    @Query("SELECT * FROM DownloadInfo ORDER BY rowid")
    List<DownloadInfo> getAllInfo();
}
