/*
 * Binds LoginActivity's views and click handlers from its layout, and undoes that on unbind. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * debounced listeners that forward taps to onSignUpClick and sendOtpClick. The views that carry
 * listeners are also kept here so unbind can detach them. Construction must happen after the
 * content view is set, and unbind may run only once.
 */
package com.garnorix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view_txtSignUp;

  private View view_btnSendOTP;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching the window's decor view covers the whole activity layout, so setContentView must
    // already have run or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.code_picker = Utils.findRequiredViewAsType(source, R.id.code_picker, "field 'code_picker'", CountryCodePicker.class);
    target.rel_snack = Utils.findRequiredViewAsType(source, R.id.rel_snack, "field 'rel_snack'", RelativeLayout.class);
    target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.txtSignUp, "field 'txtSignUp'", TextView.class);
    // txtSignUp is looked up a second time as a plain View for its listener, so the field and
    // view_txtSignUp hold the same view.
    view = Utils.findRequiredView(source, R.id.txtSignUp, "field 'txtSignUp' and method 'onSignUpClick'");
    view_txtSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendOTP, "method 'sendOtpClick'");
    view_btnSendOTP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.code_picker = null;
    target.rel_snack = null;
    target.txtSignUp = null;

    // Clearing the listeners drops the anonymous classes that captured the activity.
    view_txtSignUp.setOnClickListener(null);
    view_txtSignUp = null;
    view_btnSendOTP.setOnClickListener(null);
    view_btnSendOTP = null;
  }
}
