package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One village of a taluka.
 */
public class VillageModel {

    @SerializedName("village_name")
    @Expose
    private String villageName;

    public String getVillageName() {
        return villageName;
    }
}
