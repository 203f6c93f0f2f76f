/*
 * Holds the backend record for one std_id: its name, logo, price, paid and given flags, content
 * counts and chapter list, plus a local expansion flag that JSON never fills. Gson maps each
 * annotated field to its snake_case key. Because the class is Serializable, the whole object can
 * be placed in an Intent or Bundle, chapters included, but that works only if each ChapterModel is
 * serializable as well. The logo getter builds a full URL from the stored relative path; the other
 * accessors pass values through unchanged.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamsModel implements Serializable {

    @Expose
    @SerializedName("std_id")
    private long stdId;
    @Expose
    @SerializedName("user_id")
    private long userId;
    @Expose
    @SerializedName("board_id")
    private long boardId;
    @Expose
    @SerializedName("std_name")
    private String stdName;
    @Expose
    @SerializedName("std_logo")
    private String stdLogo;
    @Expose
    @SerializedName("std_description")
    private String stdDescription;
    @Expose
    @SerializedName("std_language")
    private String stdLanguage;
    @Expose
    @SerializedName("std_price")
    private double stdPrice;
    @Expose
    @SerializedName("std_status")
    private int stdStatus;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Gson reads is_paid, is_given and is_all_given as JSON booleans, so numeric 0 or 1 values
     * would not parse into these fields.
     */
    @Expose
    @SerializedName("is_paid")
    private boolean isPaid;
    /**
     * Counts are stored as parsed; nothing here checks them against the size of chapterList.
     */
    @Expose
    @SerializedName("total_video")
    private long totalVideo;
    @Expose
    @SerializedName("total_questions")
    private long totalQuestions;
    @Expose
    @SerializedName("is_given")
    private boolean isGiven;
    @Expose
    @SerializedName("is_all_given")
    private boolean isAllGiven;
    @Expose
    @SerializedName("total_quiz")
    private int totalQuiz;
    /**
     * Stays 0 when one_question_mark is missing from the JSON, because Gson uses the default
     * constructor, so field initialisers run before parsing.
     */
    @Expose
    @SerializedName("one_question_mark")
    private double oneQuestionMark = 0;
    /**
     * Starts as an empty list, so a response without chapter_list still yields a non-null list; an
     * explicit JSON null replaces it with null.
     */
    @Expose
    @SerializedName("chapter_list")
    private List<ChapterModel> chapterList = new ArrayList<>();
    /**
     * Has no Gson annotations and starts false; within this class it changes only through
     * setExtend.
     */
    boolean isExtend;


    public long getStdId() {
        return stdId;
    }

    public void setStdId(long stdId) {
        this.stdId = stdId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public String getStdName() {
        return stdName;
    }

    public void setStdName(String stdName) {
        this.stdName = stdName;
    }

    public String getStdLogo() {
        // The image prefix is added on every read, so a null stdLogo gives the prefix followed by
        // the text "null".
        return AppConstant.IMAGE_URL+stdLogo;
    }

    public void setStdLogo(String stdLogo) {
        this.stdLogo = stdLogo;
    }

    public String getStdDescription() {
        return stdDescription;
    }

    public void setStdDescription(String stdDescription) {
        this.stdDescription = stdDescription;
    }

    public String getStdLanguage() {
        return stdLanguage;
    }

    public void setStdLanguage(String stdLanguage) {
        this.stdLanguage = stdLanguage;
    }

    public double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public int getStdStatus() {
        return stdStatus;
    }

    public void setStdStatus(int stdStatus) {
        this.stdStatus = stdStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public long getTotalVideo() {
        return totalVideo;
    }

    public void setTotalVideo(long totalVideo) {
        this.totalVideo = totalVideo;
    }

    public long getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(long totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public boolean isGiven() {
        return isGiven;
    }

    public void setGiven(boolean given) {
        isGiven = given;
    }

    public boolean isAllGiven() {
        return isAllGiven;
    }

    public void setAllGiven(boolean allGiven) {
        isAllGiven = allGiven;
    }

    public int getTotalQuiz() {
        return totalQuiz;
    }

    public void setTotalQuiz(int totalQuiz) {
        this.totalQuiz = totalQuiz;
    }

    public List<ChapterModel> getChapterList() {
        // Returns the live list rather than a copy, so a caller that adds or removes chapters
        // changes this model directly.
        return chapterList;
    }

    public void setChapterList(List<ChapterModel> chapterList) {
        // Replaces the reference itself; passing null makes getChapterList return null afterwards.
        this.chapterList = chapterList;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public double getOneQuestionMark() {
        return oneQuestionMark;
    }

    public void setOneQuestionMark(double oneQuestionMark) {
        this.oneQuestionMark = oneQuestionMark;
    }
}
