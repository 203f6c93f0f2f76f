/*
 * Gson fills both fields from the snake_case keys; there are no setters.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The chapter the user visited last in a course.
 */
public class ActivityModel {

    /**
     * Left at 0 when the key is absent, while chapterName stays null.
     */
    @SerializedName("chapter_id")
    @Expose
    private long chapterId;

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
