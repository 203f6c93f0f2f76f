/*
 * Groups chapters under a subject name, as parsed by Gson.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One subject with its chapters.
 */
public class SubjectModel {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    /**
     * Starts empty, so a subject without chapter_list iterates as empty; the getter returns this
     * list itself.
     */
    @SerializedName("chapter_list")
    @Expose
    private List<ChapterModel> chapterList = new ArrayList<>();

    public String getSubjectName() {
        return subjectName;
    }

    public List<ChapterModel> getChapterList() {
        return chapterList;
    }
}
