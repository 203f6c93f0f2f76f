/*
 * Holds one referred user parsed by Gson. The profile getter builds an address from
 * AppConstant.IMAGE_URL, and the other getters return stored values.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user who signed up with this user's referral code, with the quizzes played.
 */
public class ReferralUserModel {

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_profile")
    @Expose
    private String userProfile;

    /**
     * A count kept as a long; it is 0 when the key is missing.
     */
    @SerializedName("total_played")
    @Expose
    private long totalPlayed;

    public String getUserName() {
        return userName;
    }

    /**
     * Prepends AppConstant.IMAGE_URL to the stored file name.
     */
    public String getUserProfile() {
        // Rebuilt on each call; a null stored name gives the prefix followed by "null".
        return AppConstant.IMAGE_URL + userProfile;
    }

    public long getTotalPlayed() {
        return totalPlayed;
    }
}
