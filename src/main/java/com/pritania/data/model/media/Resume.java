package com.pritania.data.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * Where the user stopped watching a movie or episode, kept by the backend.
 */
public class Resume {

    private Integer id;
    @SerializedName("user_resume_id")
    private Integer userResumeId;
    private Integer userId;
    private String ownerId;
    private String mediaId;
    private String tmdb;
    private String episodeId;
    private String deviceId;
    private Integer resumeWindow;
    private Integer resumePosition;
    private Integer movieDuration;
    private Integer position;
    private Integer currentPosition;
    private Integer duration;

    public Resume(String mediaId) {
        this.mediaId = mediaId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUserResumeId() {
        return userResumeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTmdb() {
        return tmdb;
    }

    public void setTmdb(String tmdb) {
        this.tmdb = tmdb;
    }

    public String getEpisodeId() {
        return episodeId;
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

    public Integer getPosition() {
        return position;
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public Integer getDuration() {
        return duration;
    }
}
