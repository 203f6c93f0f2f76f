/*
 * Connects the purchase history fragment's fields to the views of its layout and routes taps on
 * the Books tab, Package tab and back area to onBooksClick, onPackageClick and onBack. The
 * constructor runs when the fragment calls ButterKnife.bind, and unbind undoes every field and
 * listener it set. The three tappable views are kept in fields of their own because unbind must
 * reach them after the fragment's fields are cleared, and the back area has no fragment field at
 * all.
 */
package com.garnorix.fragment.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class PurchaseHistoryFragment_ViewBinding implements Unbinder {
  private PurchaseHistoryFragment target;

  private View relativeBooksClickable;

  private View relativePackageClickable;

  private View linearBackClickable;

  public PurchaseHistoryFragment_ViewBinding(final PurchaseHistoryFragment target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    // One lookup serves both the relativeBooks field and the click handler, which is why the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.relativeBooks, "field 'relativeBooks' and method 'onBooksClick'");
    target.relativeBooks = Utils.castView(view, R.id.relativeBooks, "field 'relativeBooks'", RelativeLayout.class);
    relativeBooksClickable = view;
    // The debouncing listener ignores taps that arrive before the main thread has finished with
    // the current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBooksClick();
      }
    });
    target.txtBooks = Utils.findRequiredViewAsType(source, R.id.txtBooks, "field 'txtBooks'", TextView.class);
    target.viewBooks = Utils.findRequiredView(source, R.id.viewBooks, "field 'viewBooks'");
    view = Utils.findRequiredView(source, R.id.relativePackage, "field 'relativePackage' and method 'onPackageClick'");
    target.relativePackage = Utils.castView(view, R.id.relativePackage, "field 'relativePackage'", RelativeLayout.class);
    relativePackageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPackageClick();
      }
    });
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txtPackage, "field 'txtPackage'", TextView.class);
    target.viewPackage = Utils.findRequiredView(source, R.id.viewPackage, "field 'viewPackage'");
    target.rvPurchaseBook = Utils.findRequiredViewAsType(source, R.id.rvPurchaseBook, "field 'rvPurchaseBook'", RecyclerView.class);
    target.rvPurchasePackage = Utils.findRequiredViewAsType(source, R.id.rvPurchasePackage, "field 'rvPurchasePackage'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    // linearBack is looked up only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryFragment target = this.target;
    // Unbinding twice throws, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.relativeBooks = null;
    target.txtBooks = null;
    target.viewBooks = null;
    target.relativePackage = null;
    target.txtPackage = null;
    target.viewPackage = null;
    target.rvPurchaseBook = null;
    target.rvPurchasePackage = null;
    target.linearNoData = null;

    // Listeners are removed so the views no longer reference this binding, and through it the
    // fragment.
    relativeBooksClickable.setOnClickListener(null);
    relativeBooksClickable = null;
    relativePackageClickable.setOnClickListener(null);
    relativePackageClickable = null;
    linearBackClickable.setOnClickListener(null);
    linearBackClickable = null;
  }
}
