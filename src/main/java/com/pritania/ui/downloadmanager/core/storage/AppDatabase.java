/*
 * A Room database over the DownloadInfo table, stored as downloads.db. Each create call builds a
 * new instance on that file, and Room refuses main-thread queries by default.
 */
package com.pritania.ui.downloadmanager.core.storage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;

/**
 * The download manager's database.
 */
@Database(entities = {DownloadInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DownloadDao downloadDao();

    public static AppDatabase create(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "downloads.db").build();
    }
}
