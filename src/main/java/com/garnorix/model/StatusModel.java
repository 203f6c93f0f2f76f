/*
 * Holds one decoded server response as a flat set of optional sections. Gson fills each field from
 * the JSON key named in its @SerializedName annotation, and callers read whichever sections that
 * call returned through the getters. A key absent from a response leaves list fields at their
 * empty ArrayList and primitive fields at false or 0, while object and String fields stay null.
 * The accessors read and write the fields directly, so a list handed out or passed in is shared
 * with the caller, not copied.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses to create instances, so the field
 * initializers below run before any JSON value is applied.
 */
public class StatusModel {

    /**
     * Read through getStatus() rather than an is-style getter. Gson binds by field, so accessor
     * names never affect the JSON key, and a response without "status" decodes as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Unlike the other fields this one is public, so code can reach the list directly as well as
     * through getStateData(). Both paths share the same list instance.
     */
    @SerializedName("state_data")
    @Expose
    public List<StateModel> stateData = new ArrayList<>();

    /**
     * Stored as a long. A response without this key leaves it at 0.
     */
    @SerializedName("android_app_version")
    @Expose
    private long androidAppVersion;

    @SerializedName("user_detail")
    @Expose
    private UserDetailModel userDetail;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * exams_list, completed_courses and course_list all decode into the ExamsModel element type
     * and differ only in the key they are read from.
     */
    @SerializedName("exams_list")
    @Expose
    private List<ExamsModel> examsList = new ArrayList<>();

    /**
     * Starts empty. An explicit JSON null for the key replaces the list with null, so the
     * initializer only protects against a missing key.
     */
    @SerializedName("questions_data")
    @Expose
    private List<QuestionModel> questionsData = new ArrayList<>();

    @SerializedName("other")
    @Expose
    private OtherModel other;

    @SerializedName("subject_list")
    @Expose
    private List<SubjectModel> subjectList = new ArrayList<>();

    @SerializedName("activity")
    @Expose
    private ActivityModel activity;

    /**
     * Defaults to 0 when the response carries no score_id.
     */
    @SerializedName("score_id")
    @Expose
    private long scoreId;

    @SerializedName("test_history")
    @Expose
    private List<TestHistoryModel> testHistoryList = new ArrayList<>();

    /**
     * Stays null when the key is absent, like the other String fields.
     */
    @SerializedName("last_otp")
    @Expose
    private String lastOtp;

    /**
     * The JSON key is "notifications". The Java name only shapes the accessor names
     * getNotifications_list and setNotifications_list.
     */
    @SerializedName("notifications")
    @Expose
    private List<NotificationsModel> notifications_list = new ArrayList<>();

    @SerializedName("order_data")
    @Expose
    private OrderDataModel orderDataModel;

    @SerializedName("book_data")
    @Expose
    private List<BookDataModel> bookDataList = new ArrayList<>();

    @SerializedName("slider_data")
    @Expose
    private List<SliderDataModel> sliderDataList = new ArrayList<>();

    @SerializedName("video_list")
    @Expose
    private List<VideoDataModel> videoList = new ArrayList<>();

    @SerializedName("last_activity")
    @Expose
    private List<RecentActivityModel> recentActivityList = new ArrayList<>();

    @SerializedName("purchase_list")
    @Expose
    private List<PurchaseModel> purchaseList = new ArrayList<>();

    @SerializedName("completed_subjects")
    @Expose
    private List<CompletedSubjectModel> completedSubjectsList = new ArrayList<>();

    @SerializedName("leaderboard_data")
    @Expose
    private List<LeaderboardModel> leaderboardList = new ArrayList<>();

    /**
     * chapter_list and paper_list both hold ChapterModel items and are kept in separate lists by
     * key.
     */
    @SerializedName("chapter_list")
    @Expose
    private List<ChapterModel> chapterList = new ArrayList<>();

    @SerializedName("paper_list")
    @Expose
    private List<ChapterModel> paperList = new ArrayList<>();

    @SerializedName("completed_courses")
    @Expose
    private List<ExamsModel> completedCoursesList = new ArrayList<>();

    @SerializedName("course_list")
    @Expose
    private List<ExamsModel> courseList = new ArrayList<>();

    @SerializedName("custom_package")
    @Expose
    private List<CustomPackageModel> packageList = new ArrayList<>();

    @SerializedName("referral_list")
    @Expose
    private List<ReferralUserModel> referralUserList = new ArrayList<>();

    /**
     * The field name starts with "is", but its accessors are isClassesReferral() and
     * setClassesReferral(). Renaming the field or accessors would not change the JSON key, which
     * comes from the annotation.
     */
    @SerializedName("is_classes_referral")
    @Expose
    private boolean isClassesReferral;

    @SerializedName("ad_image")
    @Expose
    private AdImageModel adImageModel;

    @SerializedName("content")
    @Expose
    private String content;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live list, so adding or removing items here changes what every other holder of
     * this response sees.
     */
    public List<StateModel> getStateData() {
        return stateData;
    }

    /**
     * Stores the reference as given. Passing null makes the matching getter return null instead of
     * an empty list.
     */
    public void setStateData(List<StateModel> stateData) {
        this.stateData = stateData;
    }

    public long getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(long androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }

    public UserDetailModel getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailModel userDetail) {
        this.userDetail = userDetail;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLastOtp() {
        return lastOtp;
    }

    public void setLastOtp(String lastOtp) {
        this.lastOtp = lastOtp;
    }

    public List<ExamsModel> getExamsList() {
        return examsList;
    }

    public void setExamsList(List<ExamsModel> examsList) {
        this.examsList = examsList;
    }

    public OtherModel getOther() {
        return other;
    }

    public void setOther(OtherModel other) {
        this.other = other;
    }

    public List<SubjectModel> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectModel> subjectList) {
        this.subjectList = subjectList;
    }

    public ActivityModel getActivity() {
        return activity;
    }

    public void setActivity(ActivityModel activity) {
        this.activity = activity;
    }

    public List<QuestionModel> getQuestionsData() {
        return questionsData;
    }

    public void setQuestionsData(List<QuestionModel> questionsData) {
        this.questionsData = questionsData;
    }

    public long getScoreId() {
        return scoreId;
    }

    public void setScoreId(long scoreId) {
        this.scoreId = scoreId;
    }

    public List<TestHistoryModel> getTestHistoryList() {
        return testHistoryList;
    }

    public void setTestHistoryList(List<TestHistoryModel> testHistoryList) {
        this.testHistoryList = testHistoryList;
    }

    public List<NotificationsModel> getNotifications_list() {
        return notifications_list;
    }

    public void setNotifications_list(List<NotificationsModel> notifications_list) {
        this.notifications_list = notifications_list;
    }

    public OrderDataModel getOrderDataModel() {
        return orderDataModel;
    }

    public void setOrderDataModel(OrderDataModel orderDataModel) {
        this.orderDataModel = orderDataModel;
    }

    public List<BookDataModel> getBookDataList() {
        return bookDataList;
    }

    public void setBookDataList(List<BookDataModel> bookDataList) {
        this.bookDataList = bookDataList;
    }

    public List<SliderDataModel> getSliderDataList() {
        return sliderDataList;
    }

    public void setSliderDataList(List<SliderDataModel> sliderDataList) {
        this.sliderDataList = sliderDataList;
    }

    public List<VideoDataModel> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoDataModel> videoList) {
        this.videoList = videoList;
    }

    public List<RecentActivityModel> getRecentActivityList() {
        return recentActivityList;
    }

    public void setRecentActivityList(List<RecentActivityModel> recentActivityList) {
        this.recentActivityList = recentActivityList;
    }

    public List<PurchaseModel> getPurchaseList() {
        return purchaseList;
    }

    public void setPurchaseList(List<PurchaseModel> purchaseList) {
        this.purchaseList = purchaseList;
    }

    public List<CompletedSubjectModel> getCompletedSubjectsList() {
        return completedSubjectsList;
    }

    public void setCompletedSubjectsList(List<CompletedSubjectModel> completedSubjectsList) {
        this.completedSubjectsList = completedSubjectsList;
    }

    public List<LeaderboardModel> getLeaderboardList() {
        return leaderboardList;
    }

    public void setLeaderboardList(List<LeaderboardModel> leaderboardList) {
        this.leaderboardList = leaderboardList;
    }

    public List<ChapterModel> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterModel> chapterList) {
        this.chapterList = chapterList;
    }

    public List<ExamsModel> getCompletedCoursesList() {
        return completedCoursesList;
    }

    public void setCompletedCoursesList(List<ExamsModel> completedCoursesList) {
        this.completedCoursesList = completedCoursesList;
    }

    public List<ExamsModel> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ExamsModel> courseList) {
        this.courseList = courseList;
    }

    public List<CustomPackageModel> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<CustomPackageModel> packageList) {
        this.packageList = packageList;
    }

    public List<ReferralUserModel> getReferralUserList() {
        return referralUserList;
    }

    public void setReferralUserList(List<ReferralUserModel> referralUserList) {
        this.referralUserList = referralUserList;
    }

    public boolean isClassesReferral() {
        return isClassesReferral;
    }

    public void setClassesReferral(boolean classesReferral) {
        isClassesReferral = classesReferral;
    }

    public List<ChapterModel> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<ChapterModel> paperList) {
        this.paperList = paperList;
    }

    public AdImageModel getAdImageModel() {
        return adImageModel;
    }

    public void setAdImageModel(AdImageModel adImageModel) {
        this.adImageModel = adImageModel;
    }

    public String getContent() {
        return content;
    }
}
