/*
 * Stand-in for Razorpay's PaymentResultWithDataListener (a billing service, not rebuilt here): the
 * activity passed to Checkout.open implements it and gets the checkout's answer.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
