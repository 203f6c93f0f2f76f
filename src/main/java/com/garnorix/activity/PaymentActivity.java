/*
 * Takes a purchase total, order data and package id from the launching intent, and lets the user
 * either pay through the Razorpay Checkout SDK or open the phone dialer. A card payment runs in
 * three steps. getOrderKeyForRazorPayApi posts the amount and user details to the server to obtain
 * an order, startPayment opens Checkout with that order, and the SDK then calls onPaymentSuccess,
 * which posts the payment ids, signature and package id to the purchase API. The grandTotal,
 * orderDataModel and packageId fields carry state between these steps, and a successful purchase
 * response closes the activity.
 */
package com.garnorix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garnorix.R;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.OrderDataModel;
import com.garnorix.model.StatusModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import java.util.Locale;

public class PaymentActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    @BindView(R.id.button_razor_pay)
    Button btnRazorPay;

    @BindView(R.id.button_manual_pay)
    Button btnManualPay;

    Intent intent;

    /**
     * Read from the intent in init and defaults to 0 when the extra is absent; it is sent both as
     * the order amount and later as total_price.
     */
    double grandTotal = 0;
    /**
     * Starts as the object passed in the intent, but the button path replaces it with the server's
     * order before startPayment reads it.
     */
    OrderDataModel orderDataModel;
    /**
     * Defaults to 0 if the launching intent has no package_id extra; it is only sent to the
     * purchase API after a successful payment.
     */
    long packageId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        init();
    }

    public void init() {
        // The views are looked up directly here, independently of the binding class.
        btnRazorPay = findViewById(R.id.button_razor_pay);
        btnManualPay = findViewById(R.id.button_manual_pay);

        intent = getIntent();
        grandTotal = intent.getDoubleExtra("grandTotal", 0);
        orderDataModel = (OrderDataModel) getIntent().getSerializableExtra("orderDataModel");
        packageId = intent.getLongExtra("package_id", 0);

        // Each tap requests a fresh order from the server before Checkout opens.
        btnRazorPay.setOnClickListener(view -> getOrderKeyForRazorPayApi());

        btnManualPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialer("123456789");

            }
        });


    }

    /**
     * The amount is always formatted with a dot and two decimals, whatever the device locale, so a
     * grandTotal of 1499.5 is sent as "1499.50". Name, email and mobile are added only when the
     * stored user detail holds a non-empty value.
     */
    public void getOrderKeyForRazorPayApi() {
        RequestParams mParams = new RequestParams();
        mParams.put("amount", String.format(Locale.US, "%.02f", grandTotal));
        if (AppConstant.getUserDetail(PaymentActivity.this).getUserName() != null && !AppConstant.getUserDetail(PaymentActivity.this).getUserName().isEmpty()) {
            mParams.put("name", AppConstant.getUserDetail(PaymentActivity.this).getUserName());
        }
        if (AppConstant.getUserDetail(PaymentActivity.this).getUserEmail() != null && !AppConstant.getUserDetail(PaymentActivity.this).getUserEmail().isEmpty()) {
            mParams.put("email", AppConstant.getUserDetail(PaymentActivity.this).getUserEmail());
        }
        if (AppConstant.getUserDetail(PaymentActivity.this).getUserMobile() != null && !AppConstant.getUserDetail(PaymentActivity.this).getUserMobile().isEmpty()) {
            mParams.put("mobile_no", AppConstant.getUserDetail(PaymentActivity.this).getUserMobile());
        }
        mParams.put("is_live", 1);

        // A true status carries the order used to open Checkout, while a false status only shows
        // the server's message.
        WebApiHelper.callPostApi(this, "get-order-key", mParams, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {

                    Gson gson = new Gson();
                    StatusModel statusModel = gson.fromJson(response, StatusModel.class);

                    if (statusModel.getStatus()) {
                        orderDataModel = statusModel.getOrderDataModel();
                        startPayment();
                    } else {
                        Toast.makeText(PaymentActivity.this, statusModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON, or any other exception while handling the response, is
                    // reported with the exception message and no payment starts.
                    Toast.makeText(PaymentActivity.this, getString(R.string.error_in_payment) + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Does nothing unless an order with a non-empty order id is present; the Checkout key id also
     * comes from that order rather than from the app.
     */
    public void startPayment() {
        if (orderDataModel != null && orderDataModel.getOrderId() != null && !orderDataModel.getOrderId().isEmpty()) {
            final Activity activity = this;

            final Checkout co = new Checkout();
            co.setKeyID(orderDataModel.getRazorpayId());
            co.setImage(R.mipmap.ic_launcher);

            try {

                JSONObject options = new JSONObject();
                options.put("name", getResources().getString(R.string.app_name));
                options.put("description", orderDataModel.getDescription());
                options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
                options.put("order_id", orderDataModel.getOrderId());
                options.put("currency", "INR");
                // The amount is passed exactly as the server returned it, not recomputed from
                // grandTotal, so it matches the order the server created.
                options.put("amount", orderDataModel.getAmount());

                JSONObject preFill = new JSONObject();
                preFill.put("email", orderDataModel.getEmail());
                preFill.put("contact", orderDataModel.getContactNumber());

                options.put("prefill", preFill);

                // Net banking and card are switched on with "1", and UPI and wallet are switched
                // off with "0"; they end up nested as options.checkout.method in the options
                // object.
                JSONObject method = new JSONObject();

                method.put("netbanking", "1");
                method.put("card", "1");
                method.put("upi", "0");
                method.put("wallet", "0");

                JSONObject jsonObjectMethod = new JSONObject();
                jsonObjectMethod.put("method", method);

                JSONObject jsonObjectCheckout = new JSONObject();
                jsonObjectCheckout.put("checkout", jsonObjectMethod);

                options.put("options", jsonObjectCheckout);


                // Control passes to the SDK here, and the outcome comes back through
                // onPaymentSuccess or onPaymentError on this activity, which is the result
                // listener.
                co.open(activity, options);
            } catch (Exception e) {
                Toast.makeText(activity, getString(R.string.error_in_payment) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("Payment", "PaymentError - " + e.getMessage());

                e.printStackTrace();
            }
        }
    }

    /**
     * Swaps whatever is in the frame_main container for the given fragment under the given tag.
     */
    public void loadFragmentMain(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_main, fragment, tag).commit();
    }

    /**
     * ACTION_DIAL only shows the number in the dialer and does not place the call.
     */
    private void openDialer(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);

        // Set URI (phone number) to intent
        intent.setData(Uri.parse("tel:" + phoneNumber));

        // Start the activity
        startActivity(intent);
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // The separate paymentId argument is not used; the ids and signature in paymentData are
        // forwarded to the server instead.
        callApiForOrder(paymentData);
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // Only logs the failure, so the user stays on this screen and can tap a button again.
        Log.e("payment_fail", "Error in Payment - " + paymentData);
    }


    /**
     * A true status shows the server message and finishes the activity. A false status or a parse
     * error only shows a generic toast and leaves the screen open.
     */
    private void callApiForOrder(PaymentData paymentData) {

        try {
            RequestParams mParams = new RequestParams();
            mParams.put("package_id", packageId);
            mParams.put("total_price", grandTotal);
            mParams.put("razorpay_signature",paymentData.getSignature());
            mParams.put("razorpay_order_id", paymentData.getOrderId());
            mParams.put("razorpay_payment_id", paymentData.getPaymentId());
            mParams.put("is_live", 1);

            Log.d("ContentValues", "callApiForOrder:packageId - " + packageId);

            WebApiHelper.callPostApi(this, AppConstant.PURCHASE_PACKAGE_API, mParams, true, new CallBack() {
                @Override
                public void onResponse(String response) {
                    Log.d("ContentValues", "onResponse: callApiForOrder " + response);
                    try {
                        Gson gson = new Gson();
                        StatusModel statusModel = gson.fromJson(response, StatusModel.class);

                        if (statusModel.getStatus() ) {
                            Toast.makeText(PaymentActivity.this, statusModel.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(PaymentActivity.this, "Problem in APICALL", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(PaymentActivity.this, "Problem in APICALL", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            // Catches failures while building the request, such as a null paymentData.
            e.printStackTrace();
        }


    }

}
