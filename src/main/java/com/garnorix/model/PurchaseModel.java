/*
 * Holds one purchase parsed by Gson. The book fields (name, payable amount, address, delivery
 * status) and the package fields (title, name, description, price, expiry) share one class, and a
 * key missing from an entry leaves its field null or 0.0.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One purchase of purchase_list: a book order or a course package.
 */
public class PurchaseModel {

    @SerializedName("book_name")
    @Expose
    private String bookName;

    /**
     * Amounts are doubles and keep any fractions as sent; 0.0 cannot be told apart from a missing
     * key.
     */
    @SerializedName("total_payable_amount")
    @Expose
    private double totalPayableAmount;

    @SerializedName("order_address")
    @Expose
    private String orderAddress;

    @SerializedName("delivery_status")
    @Expose
    private String deliveryStatus;

    @SerializedName("purchase_title")
    @Expose
    private String purchaseTitle;

    @SerializedName("package_name")
    @Expose
    private String packageName;

    @SerializedName("package_description")
    @Expose
    private String packageDescription;

    @SerializedName("total_price")
    @Expose
    private double totalPrice;

    /**
     * Expiry and creation dates are plain strings; nothing here parses or compares them.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    /**
     * The payment id is returned as sent, with no check.
     */
    @SerializedName("razorpay_payment_id")
    @Expose
    private String razorpayPaymentId;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getBookName() {
        return bookName;
    }

    public double getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getPurchaseTitle() {
        return purchaseTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getRazorpayPaymentId() {
        return razorpayPaymentId;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
