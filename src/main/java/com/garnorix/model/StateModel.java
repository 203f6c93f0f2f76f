/*
 * Top of the location tree parsed by Gson: each state nests its districts, which nest their
 * talukas, and the state is Serializable like DistrictModel.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One state of state_data with its districts.
 */
public class StateModel implements Serializable {

    @SerializedName("state_id")
    @Expose
    private long stateId;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    /**
     * Starts empty, so a missing district_list key gives an empty list; getDistrictList returns
     * this list itself.
     */
    @SerializedName("district_list")
    @Expose
    private List<DistrictModel> districtList = new ArrayList<>();

    public long getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
