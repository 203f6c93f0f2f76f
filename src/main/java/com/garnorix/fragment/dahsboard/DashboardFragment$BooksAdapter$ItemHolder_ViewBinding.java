/*
 * Binds the four views of a book row into the row holder's fields, then clears them on unbind. The
 * constructor looks up each id in the row view. A missing id, or a view of the wrong class, stops
 * binding with an exception whose message names the field.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class DashboardFragment$BooksAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; it is null once unbind has run.
   */
  private DashboardFragment.BooksAdapter.ItemHolder target;

  public DashboardFragment$BooksAdapter$ItemHolder_ViewBinding(
      DashboardFragment.BooksAdapter.ItemHolder target, View source) {
    this.target = target;

    target.imgBook = Utils.findRequiredViewAsType(source, R.id.imgBook, "field 'imgBook'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.txtBookTitle, "field 'txtBookTitle'", TextView.class);
    target.viewGradient = Utils.findRequiredView(source, R.id.viewGradient, "field 'viewGradient'");
  }

  @Override
  public void unbind() {
    DashboardFragment.BooksAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBook = null;
    target.txtPrice = null;
    target.txtBookTitle = null;
    target.viewGradient = null;
  }
}
