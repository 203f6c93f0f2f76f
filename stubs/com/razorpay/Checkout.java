/*
 * Stand-in for Razorpay Checkout (a billing service, not rebuilt here): Razorpay's payment screen
 * and servers can't be had, so no money is ever taken. open() answers the activity that opened it
 * (it implements PaymentResultWithDataListener) on the main looper: unpaid, with onPaymentError,
 * unless a test's own call to payForTests(true) set it to pay; then onPaymentSuccess with a
 * generated payment id and the order id from the options. Nothing in the app calls payForTests.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Checkout {
    /** Error code of a checkout that took no payment. */
    private static final int PAYMENT_CANCELED = 0;
    /** Error code of a checkout opened without a key id. */
    private static final int INVALID_OPTIONS = 3;
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static boolean pay;

    private String keyId;
    /** The logo the real checkout screen shows; the stand-in has no screen. */
    private int imageResId;

    /** For tests only: true makes later checkouts pay, false (the default) leaves them unpaid. */
    public static void payForTests(boolean pay) {
        Checkout.pay = pay;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Answers the activity on the main looper. The order id is options' "order_id"; a missing key
     * id is refused as invalid options.
     */
    public void open(Activity activity, JSONObject options) {
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final String orderId = options.optString("order_id");
        Runnable report;
        if (keyId == null || keyId.isEmpty()) {
            final PaymentData data = new PaymentData(null, orderId, null);
            report = new Runnable() {
                @Override
                public void run() {
                    listener.onPaymentError(INVALID_OPTIONS, "No key id was set for the checkout", data);
                }
            };
        } else if (!pay) {
            final PaymentData data = new PaymentData(null, orderId, null);
            report = new Runnable() {
                @Override
                public void run() {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment not taken: no payment service runs here", data);
                }
            };
        } else {
            final String paymentId = newPaymentId();
            final PaymentData data = new PaymentData(paymentId, orderId, sign(orderId + "|" + paymentId));
            report = new Runnable() {
                @Override
                public void run() {
                    listener.onPaymentSuccess(paymentId, data);
                }
            };
        }
        // Posted at once: the real checkout opens Razorpay's payment screen and answers only after
        // the customer finishes or closes it.
        new Handler(Looper.getMainLooper()).post(report);
    }

    private static String newPaymentId() {
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder("pay_");
        for (int i = 0; i < 14; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    /**
     * HMAC-SHA256 of "order_id|payment_id" in hex. Razorpay keys it with the merchant's secret,
     * which the app never holds; the stand-in keys it with the key id.
     */
    private String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keyId.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
