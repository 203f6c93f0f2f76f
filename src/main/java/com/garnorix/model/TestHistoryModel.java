/*
 * Holds one scored attempt parsed by Gson, with read-only fields. exam_type is returned as the raw
 * string, and nothing here checks that it is "c" or "s" or chooses fields by it.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attempt of test_history. exam_type is "c" for a chapter quiz and "s" for a course test.
 */
public class TestHistoryModel {

    @SerializedName("score_id")
    @Expose
    private long scoreId;

    @SerializedName("mcq_test_title")
    @Expose
    private String mcqTestTitle;

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    @SerializedName("exam_type")
    @Expose
    private String examType;

    /**
     * The three counts are stored on their own, and nothing makes right plus wrong equal total:
     * total 20, right 14, wrong 4 would leave 2 in neither field.
     */
    @SerializedName("total_mcq")
    @Expose
    private long totalMcq;

    @SerializedName("right_mcq")
    @Expose
    private long rightMcq;

    @SerializedName("wrong_mcq")
    @Expose
    private long wrongMcq;

    /**
     * The mark is a separate double sent by the server; it is not computed from the counts here.
     */
    @SerializedName("obtain_mark")
    @Expose
    private double obtainMark;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public long getScoreId() {
        return scoreId;
    }

    public String getMcqTestTitle() {
        return mcqTestTitle;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getExamType() {
        return examType;
    }

    public long getTotalMcq() {
        return totalMcq;
    }

    public long getRightMcq() {
        return rightMcq;
    }

    public long getWrongMcq() {
        return wrongMcq;
    }

    public double getObtainMark() {
        return obtainMark;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
