/*
 * Maps one leaderboard row from a JSON response onto fields through Gson. Each @SerializedName
 * gives the exact server key, and each @Expose keeps the field when Gson is built to honour only
 * exposed fields. Accessors pass values through unchanged, except getUserProfile, which puts
 * AppConstant.IMAGE_URL in front of the stored value. Ids and counts are longs that stay 0 when
 * their key is missing, the score and ratio arrive as strings, and the two marks are doubles.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes these fields by reflection, so fields and accessors can look unused to
 * compiler checks; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unused")
public class LeaderboardModel {

    @SerializedName("score_id")
    @Expose
    private long scoreId;
    @SerializedName("school_id")
    @Expose
    private long schoolId;
    @SerializedName("user_id")
    @Expose
    private long userId;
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
     * The four counts are stored as sent; nothing here checks that right, wrong and skip add up to
     * total_mcq.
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
    @SerializedName("test_time")
    @Expose
    private String testTime;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_profile")
    @Expose
    private String userProfile;

    /**
     * The JSON key is "totalscore" with no underscore, unlike its neighbours. The annotation
     * string must match the server key exactly, whatever the Java field is called.
     */
    @SerializedName("totalscore")
    @Expose
    private String totalScore;

    @SerializedName("pass_ratio")
    @Expose
    private String passRatio;

    /**
     * These 0.0 initialisers survive when the key is absent, because Gson creates the object
     * through its no-argument constructor and then fills only the keys present.
     */
    @SerializedName("one_question_mark")
    @Expose
    private double oneQuestionMark = 0.0;

    @SerializedName("obtain_mark")
    @Expose
    private double obtainMark = 0.0;

    public long getScoreId() {
        return scoreId;
    }

    public void setScoreId(long scoreId) {
        this.scoreId = scoreId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Adds AppConstant.IMAGE_URL in front of the stored value on every call and never writes it
     * back, so the field stays bare. Passing a full URL to setUserProfile would get the prefix
     * again, and a null field gives the prefix followed by the text "null".
     */
    public String getUserProfile() {
        return AppConstant.IMAGE_URL + userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * This field is declared among the methods but is mapped like the others; mcq_data is kept as
     * one raw string and is not parsed into objects here.
     */
    @SerializedName("mcq_data")
    @Expose
    private String mcq_data;

    public String getMcq_data() {
        return mcq_data;
    }

    public void setMcq_data(String mcq_data) {
        this.mcq_data = mcq_data;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPassRatio() {
        return passRatio;
    }

    public void setPassRatio(String passRatio) {
        this.passRatio = passRatio;
    }

    public double getOneQuestionMark() {
        return oneQuestionMark;
    }

    public void setOneQuestionMark(double oneQuestionMark) {
        this.oneQuestionMark = oneQuestionMark;
    }

    public double getObtainMark() {
        return obtainMark;
    }

    public void setObtainMark(double obtainMark) {
        this.obtainMark = obtainMark;
    }
}
