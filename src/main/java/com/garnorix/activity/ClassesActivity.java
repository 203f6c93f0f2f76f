/*
 * Runs the main screen after sign-in: three clickable tab rows each swap a new fragment into
 * frame_main, tint their own icon and label purple, and animate their two progress bars from 0 to
 * 100. Every tab switch calls setDefaultColor, setThemeColor and setProgressZero in that order,
 * then starts the animators, so exactly one tab is highlighted and filled. onCreate binds views
 * before opening the dashboard, because every tab handler uses the bound fields. Back presses pop
 * any back stack, then return to the dashboard, then need a second press within 2000 ms to exit.
 * Between onStart and onStop the activity is registered on EventBus and shows each
 * ResponseFailEvent message in a dialog.
 */
package com.garnorix.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.event.ResponseFailEvent;
import com.garnorix.fragment.classes.ClassesDashboardFragment;
import com.garnorix.fragment.classes.ProfileClassesFragment;
import com.garnorix.fragment.classes.ReferUserFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassesActivity extends AppCompatActivity {

    @BindView(R.id.imgHistory)
    ImageView imgHistory;
    @BindView(R.id.txtHistory)
    TextView txtHistory;
    @BindView(R.id.progressbarHistory1)
    ProgressBar progressbarHistory1;
    @BindView(R.id.progressbarHistory2)
    ProgressBar progressbarHistory2;

    @BindView(R.id.imgReferUser)
    ImageView imgReferUser;
    @BindView(R.id.txtReferUser)
    TextView txtReferUser;
    @BindView(R.id.progressbarReferUser1)
    ProgressBar progressbarReferUser1;
    @BindView(R.id.progressbarReferUser2)
    ProgressBar progressbarReferUser2;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtProfile)
    TextView txtProfile;
    @BindView(R.id.progressbarProfile1)
    ProgressBar progressbarProfile1;
    @BindView(R.id.progressbarProfile2)
    ProgressBar progressbarProfile2;

    /**
     * Set to true by a back press on the dashboard and cleared by a Runnable 2000 ms later; a
     * second press while it is true calls finishAffinity.
     */
    boolean doubleBackClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes);

        // Screen capture is blocked except for the listed numbers
        if (AppConstant.getUserMobile(this) != null && !AppConstant.getUserMobile(this).isEmpty()
                && !AppConstant.getUserMobile(this).contains("5550100001") &&
                !AppConstant.getUserMobile(this).contains("5550100002") && !AppConstant.getUserMobile(this).contains("5550100003")
                && !AppConstant.getUserMobile(this).contains("5550100004")) {
            // Passing FLAG_SECURE as both value and mask changes only that flag; a null or empty
            // stored mobile leaves the window capturable.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Has to run before onDashboardClick, which dereferences the bound ImageViews, TextViews
        // and ProgressBars and would otherwise throw a NullPointerException.
        ButterKnife.bind(this);
        // The token request is asynchronous; onCreate continues at once and the result is saved
        // later by the listener.
        generateFirebaseToken();
        // Opens the dashboard tab as the first screen, through the same path a tap on
        // linearHistory uses.
        onDashboardClick();
    }

    @OnClick(R.id.linearHistory)
    public void onDashboardClick() {
        // The reset, highlight and zeroing must come first: the bars are zeroed so the animators
        // below always run from 0, and the other tabs lose both colour and fill.
        setDefaultColor();
        setThemeColor(1);
        setProgressZero();

        // ObjectAnimator calls setProgress through the "progress" property, moving it from the
        // current value 0 up to 100 over the default duration.
        ObjectAnimator.ofInt(progressbarHistory1, "progress", 100).start();

        ObjectAnimator.ofInt(progressbarHistory2, "progress", 100).start();

        // A new fragment instance is created on every tap, so reselecting the current tab rebuilds
        // it rather than keeping its state.
        loadFragmentMain(new ClassesDashboardFragment(), "ClassesDashboardFragment");
    }

    @OnClick(R.id.linearReferUser)
    public void onReferUserClick() {
        setDefaultColor();
        setThemeColor(2);
        setProgressZero();

        ObjectAnimator.ofInt(progressbarReferUser1, "progress", 100).start();

        ObjectAnimator.ofInt(progressbarReferUser2, "progress", 100).start();

        loadFragmentMain(new ReferUserFragment(), "ReferUserFragment");

    }

    @OnClick(R.id.linearProfile)
    public void onProfileClick() {
        setDefaultColor();
        setThemeColor(3);
        setProgressZero();

        ObjectAnimator.ofInt(progressbarProfile1, "progress", 100).start();

        ObjectAnimator.ofInt(progressbarProfile2, "progress", 100).start();

        loadFragmentMain(new ProfileClassesFragment(), "ProfileClassesFragment");
    }

    /**
     * Puts all three tabs back to gray so that the following setThemeColor call leaves only the
     * chosen tab purple.
     */
    void setDefaultColor() {

        imgHistory.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darker_gray)));
        imgReferUser.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darker_gray)));
        imgProfile.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darker_gray)));

        txtHistory.setTextColor(getResources().getColor(R.color.darker_gray));
        txtReferUser.setTextColor(getResources().getColor(R.color.darker_gray));
        txtProfile.setTextColor(getResources().getColor(R.color.darker_gray));

    }

    /**
     * themeIndex 1 is the history tab, 2 refer user and 3 profile; any other value matches no case
     * and leaves all three gray.
     */
    void setThemeColor(int themeIndex) {
        switch (themeIndex) {
            case 1:
                imgHistory.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_purple)));
                txtHistory.setTextColor(getResources().getColor(R.color.dark_purple));

                break;

            case 2:
                imgReferUser.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_purple)));
                txtReferUser.setTextColor(getResources().getColor(R.color.dark_purple));
                break;

            case 3:
                imgProfile.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_purple)));
                txtProfile.setTextColor(getResources().getColor(R.color.dark_purple));
                break;
        }

    }


    /**
     * Clears the bars of every tab, not only the selected one, so the previously selected tab
     * shows empty after a switch.
     */
    void setProgressZero() {
        progressbarHistory1.setProgress(0);
        progressbarHistory2.setProgress(0);
        progressbarReferUser1.setProgress(0);
        progressbarReferUser2.setProgress(0);
        progressbarProfile1.setProgress(0);
        progressbarProfile2.setProgress(0);
    }

   public void loadFragmentMain(Fragment fragment, String tag)   {
        // replace is not added to the back stack, so tab switches never create entries and
        // onBackPressed handles returning to the dashboard itself; commit runs asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_main, fragment, tag).commit();
    }

    /**
     * On a failed task nothing is written, so any FCM_TOKEN saved earlier stays in place.
     */
    private void generateFirebaseToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                SecurePreferences.savePreferences(ClassesActivity.this, AppConstant.FCM_TOKEN, task.getResult());
            }
        });
    }

    /**
     * Reads the IS_AD_SHOW flag; setAdVariable below only ever stores true, and nothing here sets
     * it back to false.
     */
    public boolean getAdVariable() {
        return SecurePreferences.getBooleanPreference(getApplicationContext(), AppConstant.IS_AD_SHOW);
    }

    public void setAdVariable() {
        SecurePreferences.savePreferences(getApplicationContext(), AppConstant.IS_AD_SHOW, true);
    }

    @Override
    public void onBackPressed() {

        // loadFragmentMain never adds to the back stack, so entries counted here come only from
        // transactions made elsewhere.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().findFragmentByTag("ClassesDashboardFragment") == null) {
            onDashboardClick();
        } else {

            // Trace: first press shows the toast and sets the flag; a second press within 2000 ms
            // calls finishAffinity; after 2000 ms the posted Runnable clears the flag and the
            // toast appears again on the next press.
            if (doubleBackClick) {
                finishAffinity();
            } else {
                Toast.makeText(ClassesActivity.this, "Please click BACK again to exit",
                        Toast.LENGTH_SHORT).show();
            }

            doubleBackClick = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackClick = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment this manager holds, so whichever fragment started
        // the request can handle it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started; events posted while it is stopped
        // do not reach this subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which building and showing the dialog
     * needs even when the event is posted from a background thread.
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
