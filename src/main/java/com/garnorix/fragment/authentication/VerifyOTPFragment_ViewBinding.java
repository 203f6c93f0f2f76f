/*
 * Connects VerifyOTPFragment to its layout. The constructor finds each required view by id and
 * casts it into the fragment's field. It also sets click listeners on the resend link, verify
 * button and back card that call the fragment's matching methods. Those three views are kept here
 * so unbind can detach their listeners and clear every field it set; unbind may run only once.
 */
package com.garnorix.fragment.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class VerifyOTPFragment_ViewBinding implements Unbinder {
  private VerifyOTPFragment target;

  private View viewResendOtp;

  private View viewVerify;

  private View viewBack;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, and the
   * quoted text names the field in the error message.
   */
  public VerifyOTPFragment_ViewBinding(final VerifyOTPFragment target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.edtOtp1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edtOtp1'", EditText.class);
    target.edtOtp2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edtOtp2'", EditText.class);
    target.edtOtp3 = Utils.findRequiredViewAsType(source, R.id.edt3, "field 'edtOtp3'", EditText.class);
    target.edtOtp4 = Utils.findRequiredViewAsType(source, R.id.edt4, "field 'edtOtp4'", EditText.class);
    target.txt_seconds = Utils.findRequiredViewAsType(source, R.id.txt_seconds, "field 'txt_seconds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'onResendOTPClick'");
    target.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    viewResendOtp = view;
    // DebouncingOnClickListener drops further taps that arrive before the first has been handled,
    // so a quick double tap triggers onResendOTPClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOTPClick();
      }
    });
    target.lin_timer = Utils.findRequiredViewAsType(source, R.id.lin_timer, "field 'lin_timer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'verifyOTP'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back, "field 'card_back' and method 'onBack'");
    target.card_back = Utils.castView(view, R.id.card_back, "field 'card_back'", CardView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyOTPFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.edtOtp1 = null;
    target.edtOtp2 = null;
    target.edtOtp3 = null;
    target.edtOtp4 = null;
    target.txt_seconds = null;
    target.tvResendOtp = null;
    target.lin_timer = null;
    target.btnVerify = null;
    target.card_back = null;

    // Listeners are removed through the kept view references, because the fragment fields above
    // have just been nulled.
    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
