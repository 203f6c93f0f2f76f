/*
 * Stand-in for Razorpay's PaymentData (a billing service, not rebuilt here): what the stand-in
 * Checkout hands to PaymentResultWithDataListener. getData() is the whole answer as JSON, with the
 * razorpay_* keys that the app also sends one by one.
 */
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lacks the user contact and email getters of Razorpay's PaymentData; only the three ids are kept.
 */
public class PaymentData {
    private final String paymentId;
    private final String orderId;
    private final String signature;

    PaymentData(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }

    /** Keys whose value is null are left out. */
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            data.put("razorpay_payment_id", paymentId);
            data.put("razorpay_order_id", orderId);
            data.put("razorpay_signature", signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    @Override
    public String toString() {
        return getData().toString();
    }
}
