/*
 * Holds one subject record as Gson maps it from the backend's JSON, with each field tied to its
 * snake_case key by @SerializedName. @Expose keeps every field in play even for a Gson instance
 * that excludes fields without that annotation. All accessors pass values through unchanged except
 * the logo getter, which turns the stored relative path into a full image URL.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompletedSubjectModel {

    @Expose
    @SerializedName("subject_id")
    private long subjectId;
    @Expose
    @SerializedName("std_id")
    private long stdId;
    @Expose
    @SerializedName("subject_code")
    private String subjectCode;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("subject_logo")
    private String subjectLogo;
    @Expose
    @SerializedName("color_one")
    private String colorOne;
    @Expose
    @SerializedName("color_two")
    private String colorTwo;
    @Expose
    @SerializedName("color_three")
    private String colorThree;
    /**
     * Stored as the raw integer the backend sends; no status values are checked here.
     */
    @Expose
    @SerializedName("subject_status")
    private int subjectStatus;
    /**
     * Kept as the JSON string; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    /**
     * Gson reads this as a JSON boolean, so is_given has to arrive as true or false rather than as
     * a number.
     */
    @Expose
    @SerializedName("is_given")
    private boolean isGiven;

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getStdId() {
        return stdId;
    }

    public void setStdId(long stdId) {
        this.stdId = stdId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectLogo() {
        // The prefix is added on every read, so a null subjectLogo yields the prefix followed by
        // the text "null".
        return AppConstant.IMAGE_URL+subjectLogo;
    }

    public void setSubjectLogo(String subjectLogo) {
        // Store only the relative path here, because a full URL would get IMAGE_URL added a second
        // time by the getter.
        this.subjectLogo = subjectLogo;
    }

    public String getColorOne() {
        return colorOne;
    }

    public void setColorOne(String colorOne) {
        this.colorOne = colorOne;
    }

    public String getColorTwo() {
        return colorTwo;
    }

    public void setColorTwo(String colorTwo) {
        this.colorTwo = colorTwo;
    }

    public String getColorThree() {
        return colorThree;
    }

    public void setColorThree(String colorThree) {
        this.colorThree = colorThree;
    }

    public int getSubjectStatus() {
        return subjectStatus;
    }

    public void setSubjectStatus(int subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isGiven() {
        return isGiven;
    }

    public void setGiven(boolean given) {
        isGiven = given;
    }
}
