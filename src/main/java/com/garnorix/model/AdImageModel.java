/*
 * Turns the server's ad image name into a full address, and can travel in an Intent or Bundle
 * because it is Serializable.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The home screen's ad.
 */
public class AdImageModel implements Serializable {

    @SerializedName("ad_image")
    @Expose
    private String adImage;

    /**
     * The full address under AppConstant.IMAGE_URL, or the value as sent when it is null or empty,
     * so callers can still tell that there is no ad.
     */
    public String getAdImage() {
        if (adImage == null || adImage.isEmpty()) {
            return adImage;
        }
        // For example, banner.png becomes IMAGE_URL followed by banner.png.
        return AppConstant.IMAGE_URL + adImage;
    }
}
