/*
 * Holds one village's id and name parsed by Gson; the fields are read-only and stay 0 or null when
 * keys are missing.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One village of a taluka.
 */
public class VillageModel implements Serializable {

    @SerializedName("village_id")
    @Expose
    private long villageId;

    @SerializedName("village_name")
    @Expose
    private String villageName;

    public String getVillageName() {
        return villageName;
    }

    public long getVillageId() {
        return villageId;
    }
}
