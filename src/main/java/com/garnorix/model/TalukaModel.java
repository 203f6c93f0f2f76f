/*
 * Decodes one taluka entry through Gson, carrying its id, name and nested village list.
 * Implementing Serializable lets an instance be written out whole, which also needs each
 * VillageModel in the list to be serializable.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalukaModel implements Serializable {

    @SerializedName("taluka_id")
    @Expose
    public long talukaId;

    @SerializedName("taluka_name")
    @Expose
    public String talukaName;

    /**
     * Starts as an empty list so a response without village_list still yields a usable, empty
     * list. The fields are public, so direct writes and the setters both replace it.
     */
    @SerializedName("village_list")
    @Expose
    public List<VillageModel> villageList = new ArrayList<>();

    public long getTalukaId() {
        return talukaId;
    }

    public void setTalukaId(long talukaId) {
        this.talukaId = talukaId;
    }

    public String getTalukaName() {
        return talukaName;
    }

    public void setTalukaName(String talukaName) {
        this.talukaName = talukaName;
    }

    public List<VillageModel> getVillageList() {
        return villageList;
    }

    public void setVillageList(List<VillageModel> villageList) {
        this.villageList = villageList;
    }
}
