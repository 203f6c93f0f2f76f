/*
 * Holds one chapter or paper parsed by Gson. Id and name have setters so callers can adjust an
 * entry after parsing, while the done flag is read-only and set only from the is_in_done key.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chapter or paper of a course (chapter_list, paper_list). isInDone is true once the user
 * has finished it.
 */
public class ChapterModel implements Serializable {

    @SerializedName("chapter_id")
    @Expose
    private long chapterId;

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    /**
     * When the key is absent this stays false, so an unmarked chapter reads as not done.
     */
    @SerializedName("is_in_done")
    @Expose
    private boolean isInDone;

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public boolean isInDone() {
        return isInDone;
    }
}
