/*
 * Assigns WebViewFragment's webView field from the inflated view and keeps the back view so unbind
 * can detach its listener. unbind then clears both, and it throws if it is called a second time.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

/**
 * Binds the WebView of frag_webview and wires its back control.
 */
public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Held only for unbind, because the fragment keeps no field for the back view.
   */
  private View linearBackView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // linearBack has no field. Its tap calls onBack, which pops this screen.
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
    WebViewFragment target = this.target;
    // Throws when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is nulled, the fragment must not touch webView again until a new binding is made.
    target.webView = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
