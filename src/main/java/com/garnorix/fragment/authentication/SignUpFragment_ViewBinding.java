/*
 * Wires a SignUpFragment to the views in a given root view, and reverses that wiring in unbind.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * to the fragment. Every view that gets a click listener is also kept in one of this class's own
 * fields, so unbind can detach it later. Several views share a handler: edt_state and
 * lin_selectState both call onStateSelectClick, and the district and type pairs work the same way.
 * unbind may run only once; a second call throws.
 */
package com.garnorix.fragment.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private SignUpFragment target;

  /**
   * Each of these holds one view that was given a click listener, so unbind can remove exactly
   * those listeners.
   */
  private View view7f0901bb;

  private View view7f090147;

  private View view7f090141;

  private View view7f090149;

  private View view7f09013e;

  private View view7f090202;

  private View view7f0901f4;

  private View view7f0901f3;

  private View view7f0901f6;

  private View view7f0900bb;

  /**
   * Every lookup is required. Utils throws if an id is missing or has the wrong type, and the
   * description string names the field and method in that error.
   */
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // A single lookup serves both the field assignment and the click listener for the same view.
    view = Utils.findRequiredView(source, R.id.img_user_profile, "field 'img_user_profile' and method 'onProfilePhoto'");
    target.img_user_profile = Utils.castView(view, R.id.img_user_profile, "field 'img_user_profile'", CircleImageView.class);
    view7f0901bb = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not open two picker sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePhoto();
      }
    });
    target.edt_member_name = Utils.findRequiredViewAsType(source, R.id.edt_member_name, "field 'edt_member_name'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    // Tapping the state text field opens the same state dialog as its surrounding row.
    view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'onStateSelectClick'");
    target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_distric, "field 'edt_distric' and method 'onDistrictSelectClick'");
    target.edt_distric = Utils.castView(view, R.id.edt_distric, "field 'edt_distric'", EditText.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictSelectClick();
      }
    });
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.code_picker = Utils.findRequiredViewAsType(source, R.id.code_picker, "field 'code_picker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.edtAddress, "field 'edtAddress' and method 'addressClick'");
    target.edtAddress = Utils.castView(view, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_type, "field 'edt_type' and method 'selectTypeClick'");
    target.edt_type = Utils.castView(view, R.id.edt_type, "field 'edt_type'", EditText.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeClick();
      }
    });
    target.edt_referral_code = Utils.findRequiredViewAsType(source, R.id.edt_referral_code, "field 'edt_referral_code'", EditText.class);
    target.referral_edittext = Utils.findRequiredViewAsType(source, R.id.referral_edittext, "field 'referral_edittext'", TextInputLayout.class);
    target.spinnerReferral = Utils.findRequiredViewAsType(source, R.id.spinnerReferral, "field 'spinnerReferral'", Spinner.class);
    target.linearReferral = Utils.findRequiredViewAsType(source, R.id.linearReferral, "field 'linearReferral'", LinearLayout.class);
    // The back row has no field on the fragment; it only needs its listener stored for unbind.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The wrapper rows get their own listeners, so taps outside the text fields reach the same
    // handlers.
    view = Utils.findRequiredView(source, R.id.lin_selectState, "method 'onStateSelectClick'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_selectDistrict, "method 'onDistrictSelectClick'");
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_selectType, "method 'selectTypeClick'");
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeClick();
      }
    });
    // Tapping submit runs onSubmitClick, which validates the form and then sends it.
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onSubmitClick'");
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // The target is nulled before anything else, so a second unbind fails here rather than
    // clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding the old view tree.
    target.txtHeader = null;
    target.img_user_profile = null;
    target.edt_member_name = null;
    target.edt_email = null;
    target.edt_state = null;
    target.edt_distric = null;
    target.edt_phone = null;
    target.code_picker = null;
    target.edtAddress = null;
    target.edt_type = null;
    target.edt_referral_code = null;
    target.referral_edittext = null;
    target.spinnerReferral = null;
    target.linearReferral = null;

    // Listeners are removed so the released views no longer call into the fragment.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
