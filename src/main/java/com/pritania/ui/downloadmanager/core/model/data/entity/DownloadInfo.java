/*
 * A Room row for one download, created by DownloadEngine.addDownload and updated by its transfer.
 * Each new instance gets a random UUID key, so it always becomes a new row.
 */
package com.pritania.ui.downloadmanager.core.model.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * One download of the download manager: the link, the file it is written to, its size, how much
 * of it has arrived and its state.
 */
@Entity
public class DownloadInfo {
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_ERROR = 400;

    @PrimaryKey
    @NonNull
    public UUID id = UUID.randomUUID();
    public String url;
    public String title;
    public String fileName;
    /** The folder the file goes to; null for the app's download folder. */
    public String dirPath;
    /**
     * -1 while the size is unknown.
     */
    public long totalBytes = -1;
    public long downloadedBytes;
    /**
     * New records start as running; the transfer sets success or error when it ends.
     */
    public int statusCode = STATUS_RUNNING;
    /** The id of the movie or episode, under which the app's own download record is kept. */
    public String mediaId;
    /** 2 once the finished download's notification was handled. */
    public int notificationState;
}
