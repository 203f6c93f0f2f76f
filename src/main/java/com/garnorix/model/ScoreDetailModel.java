/*
 * Maps one test result from JSON through Gson: ids for user, std, subject, chapter and test, the
 * four question counts, and raw strings for the negative mark, timing, test type, question data,
 * exam type and creation date. Every accessor passes its value through untouched, so no conversion
 * or checking happens here. Strings stay null and longs stay 0 when their keys are missing.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ScoreDetailModel {

    @SerializedName("score_id")
    @Expose
    private long scoreId;
    @SerializedName("user_id")
    @Expose
    private long userId;
    @SerializedName("std_id")
    @Expose
    private long stdId;
    @SerializedName("subject_id")
    @Expose
    private long subjectId;
    @SerializedName("chapter_id")
    @Expose
    private long chapterId;
    @SerializedName("mcq_test_id")
    @Expose
    private long mcqTestId;
    /**
     * Counts are taken as sent; nothing here checks that right, wrong and skip add up to total.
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
    @SerializedName("skip_mcq")
    @Expose
    private long skipMcq;
    /**
     * The key "nagative_mark" keeps the server's spelling and must stay as written. The value is a
     * string, so any numeric use needs parsing by whoever reads it.
     */
    @SerializedName("nagative_mark")
    @Expose
    private String nagativeMark;
    @SerializedName("test_time")
    @Expose
    private String testTime;
    @SerializedName("test_type")
    @Expose
    private String testType;
    /**
     * mcq_data is held as one unparsed string.
     */
    @SerializedName("mcq_data")
    @Expose
    private String mcqData;
    @SerializedName("exam_type")
    @Expose
    private String examType;
    /**
     * createdDate is kept as text in whatever format the server sends.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public long getScoreId() {
        return scoreId;
    }

    public void setScoreId(long scoreId) {
        this.scoreId = scoreId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getStdId() {
        return stdId;
    }

    public void setStdId(long stdId) {
        this.stdId = stdId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getMcqTestId() {
        return mcqTestId;
    }

    public void setMcqTestId(long mcqTestId) {
        this.mcqTestId = mcqTestId;
    }

    public long getTotalMcq() {
        return totalMcq;
    }

    public void setTotalMcq(long totalMcq) {
        this.totalMcq = totalMcq;
    }

    public long getRightMcq() {
        return rightMcq;
    }

    public void setRightMcq(long rightMcq) {
        this.rightMcq = rightMcq;
    }

    public long getWrongMcq() {
        return wrongMcq;
    }

    public void setWrongMcq(long wrongMcq) {
        this.wrongMcq = wrongMcq;
    }

    public long getSkipMcq() {
        return skipMcq;
    }

    public void setSkipMcq(long skipMcq) {
        this.skipMcq = skipMcq;
    }

    public String getNagativeMark() {
        return nagativeMark;
    }

    public void setNagativeMark(String nagativeMark) {
        this.nagativeMark = nagativeMark;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getMcqData() {
        return mcqData;
    }

    public void setMcqData(String mcqData) {
        this.mcqData = mcqData;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

}
