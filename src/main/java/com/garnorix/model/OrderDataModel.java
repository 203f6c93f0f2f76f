/*
 * Carries an order from Gson parsing to the payment step. Every field is read-only, so the values
 * passed on are exactly those the server sent.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment order from get-order-key: the amount is in paise, razorpay_id is the key id.
 * Serializable because it travels as an Intent extra.
 */
public class OrderDataModel implements Serializable {

    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * Held as a whole number of paise, so 49900 stands for 499.00; no conversion happens here.
     */
    @SerializedName("amount")
    @Expose
    private long amount;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("contact_number")
    @Expose
    private String contactNumber;

    /**
     * Returned as sent; this model never checks it.
     */
    @SerializedName("razorpay_id")
    @Expose
    private String razorpayId;

    public String getOrderId() {
        return orderId;
    }

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getRazorpayId() {
        return razorpayId;
    }
}
