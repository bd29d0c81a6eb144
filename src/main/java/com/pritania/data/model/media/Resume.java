/*
 * A resume point that is both a Room row, keyed by mediaId, and a Gson body in which userId is
 * mapped to user_resume_id. Every other field starts null and is filled through its setter, so a
 * Resume built with only the id has no position, window or duration until the caller sets them.
 */
package com.pritania.data.model.media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * Where a user stopped watching a movie or episode: kept by the backend, or in the local
 * database when resume is offline. The movie or episode id is both the key and the tmdb value.
 */
@Entity(tableName = "resume")
public class Resume {

    /**
     * The only value the constructor takes; two Resume objects with the same mediaId address the
     * same row.
     */
    @PrimaryKey
    @NonNull
    private String mediaId;
    private String tmdb;
    @SerializedName("user_resume_id")
    private Integer userId;
    private String deviceId;
    /**
     * All three are Integer, so each can be null; unboxing a null one to an int throws
     * NullPointerException.
     */
    private Integer resumeWindow;
    private Integer resumePosition;
    private Integer movieDuration;

    public Resume(@NonNull String mediaId) {
        this.mediaId = mediaId;
    }

    @NonNull
    public String getMediaId() {
        return mediaId;
    }

    public String getTmdb() {
        return tmdb;
    }

    public void setTmdb(String tmdb) {
        this.tmdb = tmdb;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getResumeWindow() {
        return resumeWindow;
    }

    public void setResumeWindow(Integer resumeWindow) {
        this.resumeWindow = resumeWindow;
    }

    public Integer getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(Integer resumePosition) {
        this.resumePosition = resumePosition;
    }

    public Integer getMovieDuration() {
        return movieDuration;
    }

    public void setMovieDuration(Integer movieDuration) {
        this.movieDuration = movieDuration;
    }

    // The player's and the details screens' resume observers read the position, the duration and
    // the device it was watched on under these names.
    public Integer getPosition() {
        // getPosition gives back the same resumePosition as getResumePosition, null included.
        return resumePosition;
    }

    /**
     * getCurrentPosition reads resumePosition as well, so setResumePosition changes all three
     * position getters at once.
     */
    public Integer getCurrentPosition() {
        return resumePosition;
    }

    /**
     * getDuration returns movieDuration, whether the entry is a movie or an episode.
     */
    public Integer getDuration() {
        return movieDuration;
    }

    /**
     * getOwnerId returns deviceId, the device id and not the userId field.
     */
    public String getOwnerId() {
        return deviceId;
    }
}
