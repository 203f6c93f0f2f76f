/*
 * Signs a user in by phone number: a tap on the send button hides the keyboard, validates the
 * input, and posts the country code plus number to the login API. A successful response with user
 * details saves them, the API token and the OTP to SecurePreferences and then stacks
 * VerifyOTPFragment; a "User does not exist" reply stacks SignUpFragment with the typed number,
 * and other failures show a toast. Fragments are added over frame_login with back stack entries
 * and slide animations. Between onStart and onStop the activity listens on EventBus for failure
 * events and shows them in a dialog.
 */
package com.garnorix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.event.ResponseFailEvent;
import com.garnorix.fragment.authentication.SignUpFragment;
import com.garnorix.fragment.authentication.VerifyOTPFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.StatusModel;
import com.garnorix.model.UserDetailModel;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.code_picker)
    CountryCodePicker code_picker;
    @BindView(R.id.rel_snack)
    RelativeLayout rel_snack;

    @BindView(R.id.txtSignUp)
    TextView txtSignUp ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Screen capture is blocked except for the listed numbers
        if (AppConstant.getUserMobile(this) != null && !AppConstant.getUserMobile(this).isEmpty()
                && !AppConstant.getUserMobile(this).contains("5550100001") &&
                !AppConstant.getUserMobile(this).contains("5550100002") && !AppConstant.getUserMobile(this).contains("5550100003")
                && !AppConstant.getUserMobile(this).contains("5550100004")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        // Forces light mode as the default night mode for the whole process, not only this
        // activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        initView();
    }

    void initView() {
        // The sign-up label text is drawn through setGradientText from the string resource rather
        // than set directly.
        AppConstant.setGradientText(txtSignUp, getResources().getString(R.string.sign_up), getApplicationContext());

        // createFromAsset throws if the font file is not in the assets folder, which would stop
        // onCreate.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "circular_std_semibold.ttf");
        code_picker.setTypeFace(custom_font);
    }

    @OnClick(R.id.txtSignUp)
    void onSignUpClick() {
        loadFragmentFullSignIn(new SignUpFragment(), "SignUpFragment");
    }

    @OnClick(R.id.btnSendOTP)
    void sendOtpClick() {
        // The keyboard is hidden on every tap, whether or not validation passes.
        AppConstant.hideKeyboard(this);
        if (isValidate()) {
            callLoginApi();
        }
    }

    /**
     * Checks run in order and the first failure shows its snackbar and returns false; for example
     * "98765" is not empty but its length 5 is under 10, so the proper-number message shows and no
     * request is sent.
     */
    boolean isValidate() {
        if (edt_phone.getText().toString().isEmpty()) {
            AppConstant.showSnackBar(rel_snack, getResources().getString(R.string.enter_your_mobile_no));
        } else if (edt_phone.getText().toString().length() < 10) {
            AppConstant.showSnackBar(rel_snack, getResources().getString(R.string.plz_enter_proper_number));
        } else if (!AppConstant.isOnline(this)) {
            AppConstant.showSnackBar(rel_snack, getResources().getString(R.string.nointernet));
        } else {
            return true;
        }
        return false;
    }

    void callLoginApi() {

        RequestParams params = new RequestParams();
        // The country code and number are joined with no separator: code "91" and "9876543210"
        // send "919876543210".
        params.put("mobile_number", code_picker.getSelectedCountryCode() + edt_phone.getText().toString().trim());

        WebApiHelper.callPostApi(this, AppConstant.LOGIN_API, params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    if (statusModel.getStatus()) {
                        UserDetailModel userDetailModel = statusModel.getUserDetail();
                        AppConstant.hideKeyboard(LoginActivity.this);
                        // A true status with no user details stores nothing and opens no screen;
                        // only the keyboard is hidden.
                        if (userDetailModel != null) {
                            // All of these values are written before VerifyOTPFragment is added,
                            // so the next screen can read them from SecurePreferences.
                            SecurePreferences.savePreferences(LoginActivity.this, "user_type",
                                    userDetailModel.getUserType());
                            SecurePreferences.savePreferences(LoginActivity.this, "user_id",
                                    userDetailModel.getUserId());
                            SecurePreferences.savePreferences(LoginActivity.this, "user_details",
                                    new Gson().toJson(userDetailModel));
                            SecurePreferences.savePreferences(LoginActivity.this, AppConstant.API_TOKEN,
                                    statusModel.getToken());
                            SecurePreferences.savePreferences(LoginActivity.this, AppConstant.OTP,
                                    statusModel.getLastOtp());
                            SecurePreferences.savePreferences(LoginActivity.this, "user_mobile",
                                    userDetailModel.getUserMobile());

                            // The referral code is written only when present and non-empty, so an
                            // earlier stored code is otherwise left as it was.
                            if (userDetailModel.getReferralCode() != null && !userDetailModel.getReferralCode().isEmpty()) {
                                SecurePreferences.savePreferences(LoginActivity.this, AppConstant.REFERRAL_CODE,
                                        userDetailModel.getReferralCode());
                            }
                            // The fragment gets the mobile number from the server response, not
                            // the text typed in edt_phone.
                            loadFragmentFullSignIn(new VerifyOTPFragment(userDetailModel.getUserMobile(), statusModel.getLastOtp()), "VerifyOTPFragment");
                        }
                    } else {
                        AppConstant.hideKeyboard(LoginActivity.this);
                        // The server message is compared case-insensitively with this exact text;
                        // any other wording goes to the toast. SignUpFragment gets the typed
                        // number without the country code.
                        if ("User does not exist".equalsIgnoreCase(statusModel.getMessage())) {
                            loadFragmentFullSignIn(new SignUpFragment(edt_phone.getText().toString().trim()), "SignUpFragment");
                        } else {
                            AppConstant.showToast(1, statusModel.getMessage(), getSupportFragmentManager());
                        }

                    }
                } catch (Exception e) {
                    // A malformed response or a missing field ends here, with only the stack trace
                    // printed and nothing shown to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * add, unlike replace, keeps the login form underneath; addToBackStack lets back remove the
     * fragment, playing the pop animations given as the third and fourth arguments.
     */
    void loadFragmentFullSignIn(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in, R.anim.back_slide_in, R.anim.slide_out, R.anim.back_slide_out);
        ft.add(R.id.frame_login, fragment, tag).addToBackStack(null).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment this manager holds, so an added sign-up or OTP
        // fragment that started the request receives it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so failure events posted while the activity is stopped
        // are not shown here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the dialog has to be created and
     * shown.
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
