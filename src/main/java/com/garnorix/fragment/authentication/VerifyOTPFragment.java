/*
 * Drives a four-box one-time-code screen. The expected code arrives as lastOtp, from the arguments
 * or from a fresh login call, and the user types one digit per box. The verify tap compares the
 * joined digits with that value, then marks the user logged in and opens the next activity.
 * PinTextWatcher and PinOnKeyListener share the editTexts array to keep one character per box,
 * moving focus forward on entry and back on deletion. One CountDownTimer, tracked in
 * countDownTimer and mTimerLeftInMillis, hides the resend link until it runs out; onPause cancels
 * it and onResume restarts it from the time left. Resending clears the boxes, calls the login
 * endpoint for a new code and restarts the full countdown.
 */
package com.garnorix.fragment.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.activity.ClassesActivity;
import com.garnorix.activity.MainActivity;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.StatusModel;
import com.garnorix.model.UserDetailModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

public class VerifyOTPFragment extends BaseFragment {
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.edt1)
    EditText edtOtp1;
    @BindView(R.id.edt2)
    EditText edtOtp2;
    @BindView(R.id.edt3)
    EditText edtOtp3;
    @BindView(R.id.edt4)
    EditText edtOtp4;
    @BindView(R.id.txt_seconds)
    TextView txt_seconds;
    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;
    @BindView(R.id.lin_timer)
    LinearLayout lin_timer;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.card_back)
    CardView card_back;

    /**
     * Holds the four boxes in order so the watchers and key listeners can reach a neighbour by
     * index; it is filled in initView before any listener is built, since PinTextWatcher reads its
     * length.
     */
    private EditText[] editTexts;

    private static final long START_TIME_IN_MILLIS = 60000;
    private CountDownTimer countDownTimer;
    private boolean mTimerRunning;
    /**
     * Time left on the countdown, updated on each tick and reused by startTimer, so a pause at
     * 42,300 ms resumes with 42,300 ms rather than the full 60,000; only a resend puts it back to
     * START_TIME_IN_MILLIS.
     */
    private long mTimerLeftInMillis = START_TIME_IN_MILLIS;

    /**
     * Number the code was sent to and the code expected back; both are read from the arguments in
     * onCreate, and lastOtp is replaced after each successful resend.
     */
    String mobileNumber="", lastOtp="";

    public VerifyOTPFragment() {
    }

    /**
     * Also copies both values into the arguments Bundle, because the system recreates fragments
     * through the empty constructor and onCreate then restores them from there.
     */
    public VerifyOTPFragment(String mobileNumber, String lastOtp) {
        this.mobileNumber = mobileNumber;
        this.lastOtp = lastOtp;
        Bundle args = new Bundle();
        args.putString("mobileNumber", mobileNumber);
        args.putString("lastOtp", lastOtp);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence over the constructor fields, so a recreated instance ends up
        // with the same number and code.
        if (getArguments() != null) {
            mobileNumber = getArguments().getString("mobileNumber");
            lastOtp = getArguments().getString("lastOtp");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_verify_otp, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // When offline nothing is set up: the title, the timer and the box listeners are all
        // skipped.
        if (AppConstant.isOnline(activity)) {
            txt_title.setText(getResources().getString(R.string.verify_number));
            startTimer();

            // Must come before the PinTextWatcher constructors below, which read editTexts.length
            // to decide which box is last.
            editTexts = new EditText[]{edtOtp1, edtOtp2, edtOtp3, edtOtp4};

            edtOtp1.addTextChangedListener(new PinTextWatcher(0));
            edtOtp2.addTextChangedListener(new PinTextWatcher(1));
            edtOtp3.addTextChangedListener(new PinTextWatcher(2));
            edtOtp4.addTextChangedListener(new PinTextWatcher(3));

            edtOtp1.setOnKeyListener(new PinOnKeyListener(0));
            edtOtp2.setOnKeyListener(new PinOnKeyListener(1));
            edtOtp3.setOnKeyListener(new PinOnKeyListener(2));
            edtOtp4.setOnKeyListener(new PinOnKeyListener(3));

            // Demo accounts get the OTP filled in automatically
            if (!mobileNumber.isEmpty() && mobileNumber.contains("5550100001") || !mobileNumber.isEmpty() && mobileNumber.contains("5550100002") ||
                    !mobileNumber.isEmpty() && mobileNumber.contains("5550100003")||!mobileNumber.isEmpty() && mobileNumber.contains("5550100004")
                    || !mobileNumber.isEmpty() && mobileNumber.contains("1234567890")) {
                // Because && binds tighter than ||, the test above passes when the number is
                // non-empty and contains any one of the listed strings. The code needs at least
                // four characters here, and each setText fires that box's PinTextWatcher, which
                // moves focus on to the next box.
                if (lastOtp != null && !lastOtp.isEmpty()) {

                    edtOtp1.setText(""+lastOtp.charAt(0));
                    edtOtp2.setText(""+lastOtp.charAt(1));
                    edtOtp3.setText(""+lastOtp.charAt(2));
                    edtOtp4.setText(""+lastOtp.charAt(3));
                }
            }
        }
    }

    @Override
    @OnClick(R.id.card_back)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnVerify)
    void verifyOTP() {
        // Any empty box stops the check with a toast. Otherwise the four trimmed digits are
        // joined, so 4, 0, 7, 2 become "4072", and compared with lastOtp ignoring case.
        if (edtOtp1.getText().toString().isEmpty() || edtOtp2.getText().toString().isEmpty() || edtOtp3.getText().toString().isEmpty() || edtOtp4.getText().toString().isEmpty()) {
            showToast(1, getResources().getString(R.string.enter_otp));
        } else {

            //hide keyboard
            AppConstant.hideKeyboard(activity);

            String otp = edtOtp1.getText().toString().trim() + edtOtp2.getText().toString().trim() + edtOtp3.getText().toString().trim() + edtOtp4.getText().toString().trim();
            // A match marks the session as logged in and turns notifications on, then the
            // countdown is cancelled so it stops updating this view.
            if (otp.equalsIgnoreCase(lastOtp)) {
                //save IS LOGIN PREFERENCES is true
                SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, true);
                //save NOTIFICATION PREFERENCES is true
                SecurePreferences.savePreferences(activity, "is_notification", true);

                pauseTimer();

                // User type "C", saved by callLoginApi, goes to ClassesActivity and every other
                // type to MainActivity; finishing the host activity afterwards keeps Back from
                // returning to this screen.
                if (SecurePreferences.getStringPreference(activity, "user_type").equalsIgnoreCase("C")) {
                    startActivity(new Intent(activity, ClassesActivity.class));
                } else {
                    startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
            } else {
                showToast(1, getString(R.string.otp_not_math));
            }
        }
    }

    @OnClick(R.id.tvResendOtp)
    public void onResendOTPClick() {
        // Clearing the boxes fires each watcher with empty text, which moves focus backward;
        // requestFocus then puts the cursor in the first box.
        edtOtp1.setText("");
        edtOtp2.setText("");
        edtOtp3.setText("");
        edtOtp4.setText("");
        edtOtp1.requestFocus();
        // The new code arrives asynchronously, so until the response lands verifyOTP still
        // compares against the previous lastOtp.
        callLoginApi();
        // Resets to the full 60 seconds, since startTimer would otherwise reuse whatever time the
        // previous run had left.
        mTimerLeftInMillis = START_TIME_IN_MILLIS;
        startTimer();
    }


    /**
     * Runs a fresh 60-second countdown each time and, unlike startTimer, neither records the time
     * left nor cancels an earlier timer.
     */
    private void startCountDown() {
        lin_timer.setVisibility(View.VISIBLE);
        tvResendOtp.setVisibility(View.GONE);
        tvResendOtp.setEnabled(false);
        tvResendOtp.setTextColor(getResources().getColor(android.R.color.darker_gray));

        countDownTimer = new CountDownTimer(START_TIME_IN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time to whole seconds before formatting.
                long second = millisUntilFinished / 1000;
                if (second < 10) {
                    txt_seconds.setText(getString(R.string.resend_in) + " 00:0" + second);
                } else {
                    txt_seconds.setText(getString(R.string.resend_in) + " 00:" + second);
                }
            }

            @Override
            public void onFinish() {
                if (getActivity() != null) {
                    lin_timer.setVisibility(View.GONE);
                    tvResendOtp.setVisibility(View.VISIBLE);
                    txt_seconds.setText(getString(R.string.resend_otp));
                    tvResendOtp.setEnabled(true);
                    tvResendOtp.setTextColor(getResources().getColor(R.color.theme_color));
                }
            }
        }.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the timer but keeps mTimerLeftInMillis, so onResume can carry on from where it
        // stopped.
        pauseTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first display, right after initView has started a timer; startTimer cancels
        // that one first, so only one timer runs.
        startTimer();
    }

    /**
     * Keeps each box to a single character and moves focus: one new character steps to the next
     * box, and emptying a box steps back.
     */
    public class PinTextWatcher implements TextWatcher {
        private int currentIndex;
        private boolean isFirst = false, isLast = false;
        private String newTypedString = "";

        PinTextWatcher(int currentIndex) {
            this.currentIndex = currentIndex;

            // Index 0 is marked first and the last index of editTexts last; with four boxes that
            // is 0 and 3, and the middle boxes are neither.
            if (currentIndex == 0)
                this.isFirst = true;
            else if (currentIndex == editTexts.length - 1)
                this.isLast = true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps only what this edit inserted: typing 7 into a box holding 3 yields "7", while
            // a deletion has count 0 and yields an empty string.
            newTypedString = s.subSequence(start, start + count).toString().trim();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: pasting 4072 into a box leaves only 4 in it.
            String text = newTypedString;

            /* Detect paste event and set first char */
            if (text.length() > 1)
                text = String.valueOf(text.charAt(0)); // TODO: We can fill out other EditTexts

            // The listener is detached while the box is rewritten, because setText would otherwise
            // call this watcher again from inside itself; the cursor goes to the end before the
            // listener is re-attached.
            editTexts[currentIndex].removeTextChangedListener(this);
            editTexts[currentIndex].setText(text);
            editTexts[currentIndex].setSelection(text.length());
            editTexts[currentIndex].addTextChangedListener(this);

            // Whitespace-only input trims to empty, so it counts as a deletion and moves focus
            // back.
            if (text.length() == 1)
                moveToNext();
            else if (text.length() == 0)
                moveToPrevious();
        }

        private void moveToNext() {
            if (!isLast)
                editTexts[currentIndex + 1].requestFocus();

            // Focus is cleared and the keyboard hidden only when the last box gets a character and
            // all four are non-empty; filling the last box while an earlier one is empty leaves
            // the keyboard up.
            if (isAllEditTextsFilled() && isLast) {
                editTexts[currentIndex].clearFocus();
                hideKeyboard();
            }
        }

        private void moveToPrevious() {
            if (!isFirst)
                editTexts[currentIndex - 1].requestFocus();
        }

        private boolean isAllEditTextsFilled() {
            for (EditText editText : editTexts)
                if (editText.getText().toString().trim().length() == 0)
                    return false;
            return true;
        }

        private void hideKeyboard() {
            // Needs a focused view for its window token, so nothing happens when no view in the
            // activity has focus.
            if (activity != null && activity.getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Handles backspace on an already empty box by moving focus to the previous box; there the
     * text does not change, so PinTextWatcher is never called.
     */
    public class PinOnKeyListener implements View.OnKeyListener {

        private int currentIndex;

        PinOnKeyListener(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (editTexts[currentIndex].getText().toString().isEmpty() && currentIndex != 0)
                    editTexts[currentIndex - 1].requestFocus();
            }
            // Returning false leaves the key event unconsumed, so the box still applies its normal
            // delete handling.
            return false;
        }
    }

    /**
     * Asks the login endpoint to send a new code to mobileNumber. On a true status it stores the
     * user type, id, user details as JSON, token and code in SecurePreferences, plus the referral
     * code when that is non-empty.
     */
    void callLoginApi() {
        RequestParams params = new RequestParams();
        params.put("mobile_number", mobileNumber);

        WebApiHelper.callPostApi(activity, AppConstant.LOGIN_API, params, true, new CallBack() {
            @Override
            public void onResponse(String responce) {
                try {
                    StatusModel statusModel = new Gson().fromJson(responce, StatusModel.class);
                    // A false status leaves everything unchanged, including lastOtp.
                    if (statusModel.getStatus()) {
                        UserDetailModel userDetailModel = statusModel.getUserDetail();

                        //hide keyboard
                        AppConstant.hideKeyboard(activity);

                        SecurePreferences.savePreferences(activity, "user_type", userDetailModel.getUserType());
                        SecurePreferences.savePreferences(activity, "user_id", userDetailModel.getUserId());
                        SecurePreferences.savePreferences(activity, "user_details", new Gson().toJson(userDetailModel));

                        if (userDetailModel.getReferralCode() != null && !userDetailModel.getReferralCode().isEmpty()) {
                            SecurePreferences.savePreferences(activity, AppConstant.REFERRAL_CODE, userDetailModel.getReferralCode());
                        }

                        SecurePreferences.savePreferences(activity, AppConstant.API_TOKEN, statusModel.getToken());
                        SecurePreferences.savePreferences(activity, AppConstant.OTP, statusModel.getLastOtp());

                        // The new code replaces both lastOtp and its copy in the arguments, so
                        // verifyOTP and a recreated fragment both compare against it.
                        lastOtp = statusModel.getLastOtp();
                        if (getArguments() != null) {
                            getArguments().putString("lastOtp", lastOtp);
                        }

                         // Same auto-fill as in initView, repeated for the freshly issued code.
                         if (!mobileNumber.isEmpty() && mobileNumber.contains("5550100001") || !mobileNumber.isEmpty() && mobileNumber.contains("5550100002") ||
                                 !mobileNumber.isEmpty() && mobileNumber.contains("5550100003") || !mobileNumber.isEmpty() && mobileNumber.contains("5550100004")
                                 || !mobileNumber.isEmpty() && mobileNumber.contains("1234567890")) {
                            if (lastOtp != null && !lastOtp.isEmpty()) {

                                edtOtp1.setText(""+lastOtp.charAt(0));
                                edtOtp2.setText(""+lastOtp.charAt(1));
                                edtOtp3.setText(""+lastOtp.charAt(2));
                                edtOtp4.setText(""+lastOtp.charAt(3));
                            }
                        }

                    }
                } catch (Exception e) {
                    // A parse failure or a null field is only logged; lastOtp and the preferences
                    // keep whatever was set before the failing step.
                    e.printStackTrace();
                }
            }
        });

    }

    private void startTimer() {
        // Cancelling first keeps a single timer alive, so two timers never write
        // mTimerLeftInMillis or the label at once.
        pauseTimer();
        lin_timer.setVisibility(View.VISIBLE);
        tvResendOtp.setVisibility(View.GONE);
        tvResendOtp.setEnabled(false);
        tvResendOtp.setTextColor(getResources().getColor(android.R.color.darker_gray));

        countDownTimer = new CountDownTimer(mTimerLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimerLeftInMillis = millisUntilFinished;
                if (activity != null) {
                    // For example, 45,300 ms shows "00:45" and 9,800 ms shows "00:09", with the
                    // zero padding added below ten.
                    long second = millisUntilFinished / 1000;
                    if (second < 10) {
                        txt_seconds.setText(getString(R.string.resend_in) + " 00:0" + second);
                    } else {
                        txt_seconds.setText(getString(R.string.resend_in) + " 00:" + second);
                    }
                }
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;
                // When time runs out, the timer row is hidden and the resend link is shown,
                // enabled and given the theme colour.
                if (activity != null) {
                    lin_timer.setVisibility(View.GONE);
                    tvResendOtp.setVisibility(View.VISIBLE);
                    txt_seconds.setText(getString(R.string.resend_otp));
                    tvResendOtp.setEnabled(true);
                    tvResendOtp.setTextColor(getResources().getColor(R.color.theme_color));
                }
            }
        }.start();

        mTimerRunning = true;
    }


    private void pauseTimer() {
        // A null timer means none has been started yet; mTimerRunning is cleared either way.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        mTimerRunning = false;
    }


}
