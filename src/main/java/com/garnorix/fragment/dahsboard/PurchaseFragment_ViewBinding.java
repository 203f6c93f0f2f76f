/*
 * Connects PurchaseFragment's thirty-three view fields to the views of its purchase layout. It
 * also sends taps on six controls to the fragment's handlers: back, change address, check plans,
 * purchase, pay online and cash on delivery. The constructor looks up every view once. Each
 * required lookup throws an exception that names the field when the id is missing, so the layout
 * and the fragment's fields must change together. Views that have a click handler are also kept in
 * this class, and unbind later nulls every field and detaches those listeners.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import androidx.core.widget.NestedScrollView;

/**
 * There is one instance for each bound view tree. It holds the fragment until unbind, so that the
 * click listeners can reach it.
 */
public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * These six references exist only so unbind can detach the listeners. imgBack has no field on
   * the fragment; the other five views are also fragment fields.
   */
  private View view_imgBack;

  private View view_txtChangeAddress;

  private View view_txtCheckPlans;

  private View view_txtPurchase;

  private View view_linearPayOnline;

  private View view_linearCOD;

  /**
   * Must run on the main thread, after the layout is inflated and before the fragment reads any of
   * these fields.
   */
  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup casts the found view to the given class. A view of another type in the layout
    // therefore fails here at bind time rather than later in the fragment.
    target.nestedArea = Utils.findRequiredViewAsType(source, R.id.nestedArea, "field 'nestedArea'", NestedScrollView.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.imgBook, "field 'imgBook'", ImageView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserMobile = Utils.findRequiredViewAsType(source, R.id.txtUserMobile, "field 'txtUserMobile'", TextView.class);
    target.txtUserAddress = Utils.findRequiredViewAsType(source, R.id.txtUserAddress, "field 'txtUserAddress'", TextView.class);
    target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txtBookName, "field 'txtBookName'", TextView.class);
    target.txtAuthorName = Utils.findRequiredViewAsType(source, R.id.txtAuthorName, "field 'txtAuthorName'", TextView.class);
    target.txtSellPrice = Utils.findRequiredViewAsType(source, R.id.txtSellPrice, "field 'txtSellPrice'", TextView.class);
    target.txtPurchase = Utils.findRequiredViewAsType(source, R.id.txtPurchase, "field 'txtPurchase'", TextView.class);
    target.txtSellerName = Utils.findRequiredViewAsType(source, R.id.txtSellerName, "field 'txtSellerName'", TextView.class);
    target.txtSellerMobile = Utils.findRequiredViewAsType(source, R.id.txtSellerMobile, "field 'txtSellerMobile'", TextView.class);
    target.txtMainMinusSell = Utils.findRequiredViewAsType(source, R.id.txtMainMinusSell, "field 'txtMainMinusSell'", TextView.class);
    target.txtTotalSavePrice = Utils.findRequiredViewAsType(source, R.id.txtTotalSavePrice, "field 'txtTotalSavePrice'", TextView.class);
    target.txtMainPrice = Utils.findRequiredViewAsType(source, R.id.txtMainPrice, "field 'txtMainPrice'", TextView.class);
    // No listener is set on the two radio buttons themselves. The payment listeners go on the rows
    // linearPayOnline and linearCOD further down.
    target.radioCOD = Utils.findRequiredViewAsType(source, R.id.radioCOD, "field 'radioCOD'", RadioButton.class);
    target.radioOnline = Utils.findRequiredViewAsType(source, R.id.radioOnline, "field 'radioOnline'", RadioButton.class);
    target.txtChangeAddress = Utils.findRequiredViewAsType(source, R.id.txtChangeAddress, "field 'txtChangeAddress'", TextView.class);
    target.linearSellerDetailsArea = Utils.findRequiredViewAsType(source, R.id.linearSellerDetailsArea, "field 'linearSellerDetailsArea'", LinearLayout.class);
    target.linearAddressArea = Utils.findRequiredViewAsType(source, R.id.linearAddressArea, "field 'linearAddressArea'", LinearLayout.class);
    target.linearPackageArea = Utils.findRequiredViewAsType(source, R.id.linearPackageArea, "field 'linearPackageArea'", LinearLayout.class);
    target.linearPayOnline = Utils.findRequiredViewAsType(source, R.id.linearPayOnline, "field 'linearPayOnline'", LinearLayout.class);
    target.linearCOD = Utils.findRequiredViewAsType(source, R.id.linearCOD, "field 'linearCOD'", LinearLayout.class);
    target.txtPackageDescription = Utils.findRequiredViewAsType(source, R.id.txtPackageDescription, "field 'txtPackageDescription'", TextView.class);
    target.txtPackagePrice = Utils.findRequiredViewAsType(source, R.id.txtPackagePrice, "field 'txtPackagePrice'", TextView.class);
    target.txtPackageName = Utils.findRequiredViewAsType(source, R.id.txtPackageName, "field 'txtPackageName'", TextView.class);
    target.txtCheckPlans = Utils.findRequiredViewAsType(source, R.id.txtCheckPlans, "field 'txtCheckPlans'", TextView.class);
    target.linearDiscountArea = Utils.findRequiredViewAsType(source, R.id.linearDiscountArea, "field 'linearDiscountArea'", LinearLayout.class);
    target.linearPaymentMethods = Utils.findRequiredViewAsType(source, R.id.linearPaymentMethods, "field 'linearPaymentMethods'", LinearLayout.class);
    target.linearBookArea = Utils.findRequiredViewAsType(source, R.id.linearBookArea, "field 'linearBookArea'", LinearLayout.class);
    target.txtDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.txtDiscountPercentage, "field 'txtDiscountPercentage'", TextView.class);
    target.txtValidTill = Utils.findRequiredViewAsType(source, R.id.txtValidTill, "field 'txtValidTill'", TextView.class);
    target.txtExtra = Utils.findRequiredViewAsType(source, R.id.txtExtra, "field 'txtExtra'", TextView.class);
    // The back arrow is looked up without a cast, because only its click is bound.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view_imgBack = view;
    // The listener captures the constructor's target parameter, so it holds the fragment until
    // unbind removes it. DebouncingOnClickListener lets only one of several quick taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // txtChangeAddress was already assigned as a field above. This second lookup returns the same
    // view so that onChangeAddressClick can be attached to it.
    view = Utils.findRequiredView(source, R.id.txtChangeAddress, "field 'txtChangeAddress' and method 'onChangeAddressClick'");
    view_txtChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCheckPlans, "field 'txtCheckPlans' and method 'onCheckPlansClick'");
    view_txtCheckPlans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPlansClick();
      }
    });
    // Taps on the purchase button go to onPurchasedNowClick; a rapid double tap produces a single
    // call.
    view = Utils.findRequiredView(source, R.id.txtPurchase, "field 'txtPurchase' and method 'onPurchasedNowClick'");
    view_txtPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchasedNowClick();
      }
    });
    // The two payment rows each call their own handler; the binding keeps no state about which
    // method is chosen.
    view = Utils.findRequiredView(source, R.id.linearPayOnline, "field 'linearPayOnline' and method 'onPayOnlineClick'");
    view_linearPayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayOnlineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCOD, "field 'linearCOD' and method 'onPayCodClick'");
    view_linearCOD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayCodClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy, so target can be cleared before the fields are nulled.
    PurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind fails at the check above.
    this.target = null;

    // After this, any fragment code that touches these fields gets null, so it must not run
    // between unbind and the next bind.
    target.nestedArea = null;
    target.imgBook = null;
    target.txtHeader = null;
    target.txtUserName = null;
    target.txtUserMobile = null;
    target.txtUserAddress = null;
    target.txtBookName = null;
    target.txtAuthorName = null;
    target.txtSellPrice = null;
    target.txtPurchase = null;
    target.txtSellerName = null;
    target.txtSellerMobile = null;
    target.txtMainMinusSell = null;
    target.txtTotalSavePrice = null;
    target.txtMainPrice = null;
    target.radioCOD = null;
    target.radioOnline = null;
    target.txtChangeAddress = null;
    target.linearSellerDetailsArea = null;
    target.linearAddressArea = null;
    target.linearPackageArea = null;
    target.linearPayOnline = null;
    target.linearCOD = null;
    target.txtPackageDescription = null;
    target.txtPackagePrice = null;
    target.txtPackageName = null;
    target.txtCheckPlans = null;
    target.linearDiscountArea = null;
    target.linearPaymentMethods = null;
    target.linearBookArea = null;
    target.txtDiscountPercentage = null;
    target.txtValidTill = null;
    target.txtExtra = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment. The references are
    // then cleared so this binding holds no views either.
    view_imgBack.setOnClickListener(null);
    view_imgBack = null;
    view_txtChangeAddress.setOnClickListener(null);
    view_txtChangeAddress = null;
    view_txtCheckPlans.setOnClickListener(null);
    view_txtCheckPlans = null;
    view_txtPurchase.setOnClickListener(null);
    view_txtPurchase = null;
    view_linearPayOnline.setOnClickListener(null);
    view_linearPayOnline = null;
    view_linearCOD.setOnClickListener(null);
    view_linearCOD = null;
  }
}
