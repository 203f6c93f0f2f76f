/*
 * Maps one slider entry from JSON through Gson. getSliderImage returns AppConstant.IMAGE_URL
 * joined to the stored image value, and the other accessors pass values through unchanged.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SliderDataModel {

    @SerializedName("slider_id")
    @Expose
    private long sliderId;
    @SerializedName("slider_image")
    @Expose
    private String sliderImage;
    @SerializedName("slider_link")
    @Expose
    private String sliderLink;
    @SerializedName("slider_status")
    @Expose
    private int sliderStatus;
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public long getSliderId() {
        return sliderId;
    }

    public void setSliderId(long sliderId) {
        this.sliderId = sliderId;
    }

    /**
     * The prefix is added on each read and never stored, so setSliderImage should get the bare
     * value the server sends. A null field gives the prefix followed by the text "null".
     */
    public String getSliderImage() {
        return AppConstant.IMAGE_URL + sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public String getSliderLink() {
        return sliderLink;
    }

    public void setSliderLink(String sliderLink) {
        this.sliderLink = sliderLink;
    }

    public int getSliderStatus() {
        return sliderStatus;
    }

    public void setSliderStatus(int sliderStatus) {
        this.sliderStatus = sliderStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

}
