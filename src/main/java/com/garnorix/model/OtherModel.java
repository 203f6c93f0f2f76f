/*
 * Holds server-side app settings parsed by Gson; here only the app version, returned as a raw
 * string.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings of the app on the server.
 */
public class OtherModel {

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }
}
