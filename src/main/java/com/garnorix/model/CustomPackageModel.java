/*
 * Describes one purchasable package as Gson parses it from the backend, and is Serializable so it
 * can travel between screens. Most accessors simply read or write a field. The price setter
 * records the first value it overwrites in fullPrice. After a discounted price is set, the parsed
 * price therefore stays available through getFullPrice.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomPackageModel implements Serializable {

    @Expose
    @SerializedName("package_id")
    private long packageId;
    @Expose
    @SerializedName("std_ids")
    private long stdIds;
    /**
     * Identifiers are kept as parsed longs; nothing here checks that they refer to existing
     * records.
     */
    @Expose
    @SerializedName("subject_id")
    private long subjectId;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("package_description")
    private String packageDescription;
    /**
     * Parsed as is. Nothing here rounds the value or applies discountPercentage to it; the screens
     * set the discounted price, and fullPrice keeps the parsed one, which the discount is taken of.
     */
    @Expose
    @SerializedName("package_price")
    private double packagePrice;
    /**
     * Carries no Gson annotations and stays null until setPackagePrice first runs; since it is not
     * transient, it is kept when this object is serialized between screens.
     */
    private Double fullPrice;
    @Expose
    @SerializedName("package_point")
    private double packagePoint;
    @Expose
    @SerializedName("extra_point")
    private double extraPoint;
    @Expose
    @SerializedName("discount_percentage")
    private double discountPercentage;
    /**
     * packageDay pairs with durationType, and extraValidDay with extraDurationType; each pair is
     * stored as given, with no conversion into days.
     */
    @Expose
    @SerializedName("package_day")
    private int packageDay;
    @Expose
    @SerializedName("duration_type")
    private String durationType;
    @Expose
    @SerializedName("extra_valid_day")
    private int extraValidDay;
    @Expose
    @SerializedName("extra_duration_type")
    private String extraDurationType;
    @Expose
    @SerializedName("package_type")
    private String packageType;
    @Expose
    @SerializedName("package_status")
    private int packageStatus;
    @Expose
    @SerializedName("created_date")
    private String createdDate;

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public long getStdIds() {
        return stdIds;
    }

    public void setStdIds(long stdIds) {
        this.stdIds = stdIds;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        // Only the first call captures the old price, so later discounts are still measured
        // against the parsed one. For example, parsed 500, then setPackagePrice(450), stores
        // fullPrice 500; a later setPackagePrice(400) leaves it at 500. On an object that Gson did
        // not fill, the first call captures the default 0.0.
        if (fullPrice == null) {
            fullPrice = this.packagePrice;
        }
        this.packagePrice = packagePrice;
    }

    /** The price as parsed, before any discount was set over it. */
    public double getFullPrice() {
        // While no setter has run, fullPrice is null and the current packagePrice is returned
        // instead.
        return fullPrice != null ? fullPrice : packagePrice;
    }

    public double getPackagePoint() {
        return packagePoint;
    }

    public void setPackagePoint(double packagePoint) {
        this.packagePoint = packagePoint;
    }

    public double getExtraPoint() {
        return extraPoint;
    }

    public void setExtraPoint(double extraPoint) {
        this.extraPoint = extraPoint;
    }

    public int getPackageDay() {
        return packageDay;
    }

    public void setPackageDay(int packageDay) {
        this.packageDay = packageDay;
    }

    public String getDurationType() {
        return durationType;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public int getExtraValidDay() {
        return extraValidDay;
    }

    public void setExtraValidDay(int extraValidDay) {
        this.extraValidDay = extraValidDay;
    }

    public String getExtraDurationType() {
        return extraDurationType;
    }

    public void setExtraDurationType(String extraDurationType) {
        this.extraDurationType = extraDurationType;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public int getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(double discountPercentage) {
        // No range check is made; any double, including a negative one, is stored unchanged.
        this.discountPercentage = discountPercentage;
    }
}
