/*
 * Fills CmsFragment's title and content fields from the inflated page layout and sends back taps
 * to onBack. unbind undoes both, so the fragment must be bound again before it uses those fields.
 */
package com.garnorix.fragment.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

/**
 * Binds the title and the content text of frag_cms and wires its back control.
 */
public class CmsFragment_ViewBinding implements Unbinder {
  private CmsFragment target;

  /**
   * Kept so unbind can remove the back listener, which would otherwise keep the fragment reachable
   * from the view.
   */
  private View linearBackView;

  @UiThread
  public CmsFragment_ViewBinding(final CmsFragment target, View source) {
    this.target = target;

    View view;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    // linearBack has no field. Its tap calls onBack, which pops this page.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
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
    CmsFragment target = this.target;
    // Throws on a second call, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.txtContent = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
