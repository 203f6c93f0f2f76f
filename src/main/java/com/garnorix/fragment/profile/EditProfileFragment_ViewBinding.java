/*
 * Wires the edit-profile screen's views into the fragment and routes their taps to its handlers.
 * The constructor looks each view up in source and stores a typed reference in the fragment's
 * field. For clickable views it also keeps the raw view, so unbind can later detach its listener.
 * unbind reverses all of this: it nulls the fragment's fields and removes every listener. It must
 * run after the constructor, and only once.
 */
package com.garnorix.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the fields of frag_edit_profile and its tap targets. Each lookup throws if the layout
 * lacks the id or the view has another type.
 */
public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private EditProfileFragment target;

  /**
   * The raw views below are kept only so their click listeners can be removed in unbind.
   */
  private View img_user_profileView;

  private View edt_stateView;

  private View edt_districView;

  private View edtAddressView;

  private View linearBackView;

  private View btnSaveView;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // One lookup serves both the field and the handler: the view is fetched once, then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.img_user_profile, "field 'img_user_profile' and method 'onProfilePhoto'");
    target.img_user_profile = Utils.castView(view, R.id.img_user_profile, "field 'img_user_profile'", CircleImageView.class);
    img_user_profileView = view;
    // After one tap, DebouncingOnClickListener drops taps on every such listener until the main
    // thread runs its next posted task, so two quick taps call a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePhoto();
      }
    });
    target.edt_member_name = Utils.findRequiredViewAsType(source, R.id.edt_member_name, "field 'edt_member_name'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'onStateSelectClick'");
    target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
    edt_stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_distric, "field 'edt_distric' and method 'onDistrictSelectClick'");
    target.edt_distric = Utils.castView(view, R.id.edt_distric, "field 'edt_distric'", EditText.class);
    edt_districView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtAddress, "field 'edtAddress' and method 'addressClick'");
    target.edtAddress = Utils.castView(view, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    edtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
    // linearBack and btnSave have no fields. Their views are kept only so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
    btnSaveView = view;
    // Debounced, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields can still be
    // nulled afterwards.
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws instead of touching views that are already
    // gone.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its view is destroyed.
    target.txtHeader = null;
    target.img_user_profile = null;
    target.edt_member_name = null;
    target.edt_email = null;
    target.edt_state = null;
    target.edt_distric = null;
    target.edtAddress = null;

    // Each listener captures the fragment, so removing the listeners drops the views' references
    // to it.
    img_user_profileView.setOnClickListener(null);
    img_user_profileView = null;
    edt_stateView.setOnClickListener(null);
    edt_stateView = null;
    edt_districView.setOnClickListener(null);
    edt_districView = null;
    edtAddressView.setOnClickListener(null);
    edtAddressView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
