/*
 * Holds one video parsed by Gson, with read-only fields; the link is returned exactly as sent.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of video_list; video_duration is in minutes. Serializable because the list travels as
 * an Intent extra.
 */
public class VideoDataModel implements Serializable {

    @SerializedName("video_title")
    @Expose
    private String videoTitle;

    @SerializedName("video_description")
    @Expose
    private String videoDescription;

    @SerializedName("video_link")
    @Expose
    private String videoLink;

    /**
     * A long of whole minutes, so 90 means an hour and a half; a player that works in milliseconds
     * would need 90 × 60000 = 5400000.
     */
    @SerializedName("video_duration")
    @Expose
    private long videoDuration;

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public long getVideoDuration() {
        return videoDuration;
    }
}
