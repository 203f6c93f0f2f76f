/*
 * Connects BookDetailFragment to its layout. It sets ten view fields from the inflated view and
 * sends clicks on the back card, PDF row and purchase row to onBack, onViewPDFClick and
 * onBookPurchaseClick. unbind clears those fields and removes the three listeners, and it may run
 * only once.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class BookDetailFragment_ViewBinding implements Unbinder {
  private BookDetailFragment target;

  /**
   * The three click-only views have no field on the fragment, so they are kept here for unbind to
   * remove their listeners.
   */
  private View cardBackView;

  private View linearPdfView;

  private View linearBookPurchaseView;

  @UiThread
  public BookDetailFragment_ViewBinding(final BookDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // text names the member in that error.
    target.relativeView = Utils.findRequiredViewAsType(source, R.id.relativeView, "field 'relativeView'", RelativeLayout.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.imgBook, "field 'imgBook'", ImageView.class);
    target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.txtBookTitle, "field 'txtBookTitle'", TextView.class);
    target.txtAuthorName = Utils.findRequiredViewAsType(source, R.id.txtAuthorName, "field 'txtAuthorName'", TextView.class);
    target.txtPublisherName = Utils.findRequiredViewAsType(source, R.id.txtPublisherName, "field 'txtPublisherName'", TextView.class);
    target.txtPublishDate = Utils.findRequiredViewAsType(source, R.id.txtPublishDate, "field 'txtPublishDate'", TextView.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txtLanguage, "field 'txtLanguage'", TextView.class);
    target.txtBookDetails = Utils.findRequiredViewAsType(source, R.id.txtBookDetails, "field 'txtBookDetails'", TextView.class);
    target.txtSellPrice = Utils.findRequiredViewAsType(source, R.id.txtSellPrice, "field 'txtSellPrice'", TextView.class);
    target.txtMainPrice = Utils.findRequiredViewAsType(source, R.id.txtMainPrice, "field 'txtMainPrice'", TextView.class);
    // The back card calls onBack, which BookDetailFragment both overrides from BaseFragment and
    // marks with @OnClick.
    view = Utils.findRequiredView(source, R.id.cardBack, "method 'onBack'");
    cardBackView = view;
    // Debouncing drops a click that arrives before the main thread's next pass, so a double tap
    // pops the back stack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPdf, "method 'onViewPDFClick'");
    linearPdfView = view;
    // Uses the same debouncing, so a double tap does not open two WebViewFragment instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPDFClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearBookPurchase, "method 'onBookPurchaseClick'");
    linearBookPurchaseView = view;
    // Uses the same debouncing, so a double tap does not add PurchaseFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookPurchaseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding views it no longer shows.
    target.relativeView = null;
    target.imgBook = null;
    target.txtBookTitle = null;
    target.txtAuthorName = null;
    target.txtPublisherName = null;
    target.txtPublishDate = null;
    target.txtLanguage = null;
    target.txtBookDetails = null;
    target.txtSellPrice = null;
    target.txtMainPrice = null;

    // Removing each listener releases the anonymous class, which holds the fragment through the
    // captured target.
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    linearPdfView.setOnClickListener(null);
    linearPdfView = null;
    linearBookPurchaseView.setOnClickListener(null);
    linearBookPurchaseView = null;
  }
}
