/*
 * Holds the user parsed by Gson from user_detail. There are only getters, so a changed profile
 * means parsing a new instance. The profile getter prefixes AppConstant.IMAGE_URL, and all other
 * getters return stored values. Unlike BookDataModel, the class is not Serializable.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user as the server sends it in user_detail; the app keeps it as the "user_details"
 * preference.
 */
public class UserDetailModel {

    @SerializedName("user_id")
    @Expose
    private long userId;

    @SerializedName("user_type")
    @Expose
    private String userType;

    @SerializedName("user_mobile")
    @Expose
    private String userMobile;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_email")
    @Expose
    private String userEmail;

    @SerializedName("user_profile")
    @Expose
    private String userProfile;

    @SerializedName("user_address")
    @Expose
    private String userAddress;

    /**
     * Latitude and longitude stay strings as sent, so they must be parsed before any arithmetic,
     * and Double.parseDouble fails on an empty or null value.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("locality")
    @Expose
    private String locality;

    /**
     * Uses the same state_id and dist_id keys as StateModel and DistrictModel, which ties the user
     * to entries of the location tree; a missing key leaves 0.
     */
    @SerializedName("state_id")
    @Expose
    private long stateId;

    @SerializedName("dist_id")
    @Expose
    private long distId;

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    /**
     * These totals arrive as strings, not numbers, so they can be shown unchanged but must be
     * parsed before they are compared.
     */
    @SerializedName("total_book_purchased")
    @Expose
    private String totalBookPurchased;

    @SerializedName("total_quiz_attempts")
    @Expose
    private String totalQuizAttempts;

    public long getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * Prepends AppConstant.IMAGE_URL to the stored file name.
     */
    public String getUserProfile() {
        // Built on each call from the stored file name.
        return AppConstant.IMAGE_URL + userProfile;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocality() {
        return locality;
    }

    public long getStateId() {
        return stateId;
    }

    public long getDistId() {
        return distId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getTotalBookPurchased() {
        return totalBookPurchased;
    }

    public String getTotalQuizAttempts() {
        return totalQuizAttempts;
    }
}
