/*
 * Holds one district parsed by Gson, with its talukas nested inside, so a StateModel list carries
 * the whole state, district and taluka tree.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One district of a state with its talukas.
 */
public class DistrictModel implements Serializable {

    @SerializedName("dist_id")
    @Expose
    private long distId;

    @SerializedName("dist_name")
    @Expose
    private String distName;

    /**
     * Starts empty, so a missing taluka_list key gives an empty list; the getter returns this same
     * list, not a copy.
     */
    @SerializedName("taluka_list")
    @Expose
    private List<TalukaModel> talukaList = new ArrayList<>();

    public long getDistId() {
        return distId;
    }

    public String getDistName() {
        return distName;
    }

    public List<TalukaModel> getTalukaList() {
        return talukaList;
    }
}
