/*
 * Hosts the student's screens and routes activity-level callbacks to them. On first creation it
 * places the dashboard in frame_main, and fragments stack other screens over it. Checkout results
 * arrive through PaymentResultWithDataListener and go to the topmost PurchaseFragment or
 * PlansFragment. Activity results are passed to every attached fragment. Between onStart and
 * onStop the activity listens on the default EventBus and shows each ResponseFailEvent's message
 * in a dialog.
 */
package com.garnorix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garnorix.R;
import com.garnorix.event.ResponseFailEvent;
import com.garnorix.fragment.dahsboard.DashboardFragment;
import com.garnorix.fragment.dahsboard.PurchaseFragment;
import com.garnorix.fragment.plans.PlansFragment;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The student's side: the home (DashboardFragment) in frame_main, other screens added over it, and
 * the payment results of the screen that opened the checkout.
 */
public class MainActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // screens, and adding the dashboard again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_main, new DashboardFragment(), "DashboardFragment").commit();
        }
    }

    /** Whether this activity has shown the home ad: once per activity instance. */
    public boolean getAdVariable() {
        return adShown;
    }

    public void setAdVariable() {
        adShown = true;
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // The walk runs from the last fragment in the list backwards, so the most recently added
        // purchase or plans screen gets the order. If neither is present, the payment data is
        // dropped with no message.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof PurchaseFragment) {
                ((PurchaseFragment) fragment).callApiForOrder(paymentData);
                return;
            } else if (fragment instanceof PlansFragment) {
                ((PlansFragment) fragment).callApiForOrder(paymentData);
                return;
            }
        }
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // The description from the checkout SDK is appended after the localized prefix, separated
        // by one space.
        Toast.makeText(this, getString(R.string.error_in_payment) + " " + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each fragment must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so failure dialogs appear only while the activity is
        // started. Events posted while it is stopped are not shown here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread whatever thread posted, which the dialog needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseFail(ResponseFailEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(event.getFailMsg())
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
