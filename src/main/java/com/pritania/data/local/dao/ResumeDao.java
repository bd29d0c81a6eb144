/*
 * Room access to resume rows: replace on save, clear all, observe one by mediaId, and delete one
 * by mediaId.
 */
package com.pritania.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.pritania.data.model.media.Resume;

/**
 * Resume points kept on the device when resume is offline: one per movie or episode, replaced
 * each time the player saves it.
 */
@Dao
public interface ResumeDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing, so the
     * latest save wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Resume resume);

    @Query("DELETE FROM resume")
    void deleteAll();

    /**
     * The live result is null while no resume row has that mediaId.
     */
    @Query("SELECT * FROM resume WHERE mediaId = :id")
    LiveData<Resume> getResume(int id);

    // t1: an anime episode played from the start (AdManager2.DetailsPresenter.handleRestartAction)
    @Query("DELETE FROM resume WHERE mediaId = :id")
    void deleteResume(int id);
}
