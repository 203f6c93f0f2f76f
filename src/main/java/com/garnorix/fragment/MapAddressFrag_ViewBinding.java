/*
 * Connects MapAddressFrag to its inflated layout. Nine views are looked up by id into the
 * fragment's fields. Four views get debounced listeners that call the fragment's close,
 * voice-search, current-location and done handlers. Two clickable views, linear_voice_search and
 * card_current_location, are also fields, so each is looked up twice. The views holding listeners
 * are kept here so unbind can clear them. unbind nulls every field, detaches the listeners and
 * refuses a second call.
 */
package com.garnorix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.MapView;

public class MapAddressFrag_ViewBinding implements Unbinder {
  private MapAddressFrag target;

  private View view_ivClose;

  private View view_linear_voice_search;

  private View view_card_current_location;

  private View view_btnDone;

  /**
   * Any missing id or view of the wrong type throws at once, with the field or method name in the
   * message, so the layout and the fragment must change together.
   */
  @UiThread
  public MapAddressFrag_ViewBinding(final MapAddressFrag target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The field recyclerView is bound to the id rvAddress, so renaming either one alone breaks
    // this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'recyclerView'", RecyclerView.class);
    // btnSaveAddress is bound only as a field; no listener is attached to it here.
    target.btnSaveAddress = Utils.findRequiredViewAsType(source, R.id.btnSaveAddress, "field 'btnSaveAddress'", Button.class);
    // The same view is found again below for onCurrentLocationClick, so both references point to
    // one CardView.
    target.card_current_location = Utils.findRequiredViewAsType(source, R.id.card_current_location, "field 'card_current_location'", CardView.class);
    target.rel_search_address = Utils.findRequiredViewAsType(source, R.id.rel_search_address, "field 'rel_search_address'", RelativeLayout.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // Also looked up below for openVoiceSearch; the field and view_linear_voice_search hold the
    // same view.
    target.linear_voice_search = Utils.findRequiredViewAsType(source, R.id.linear_voice_search, "field 'linear_voice_search'", LinearLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    // ivClose and btnDone have no fields in the fragment; their views are referenced only from
    // this class.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    view_ivClose = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until
    // the re-enable posted after this click runs, so a double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_voice_search, "field 'linear_voice_search' and method 'openVoiceSearch'");
    view_linear_voice_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVoiceSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_current_location, "field 'card_current_location' and method 'onCurrentLocationClick'");
    view_card_current_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onDoneClick'");
    view_btnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddressFrag target = this.target;
    // target null means unbind already ran; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, all nine view fields of the fragment are null, so fragment code that runs
    // after the view is destroyed must not use them.
    target.mapView = null;
    target.recyclerView = null;
    target.btnSaveAddress = null;
    target.card_current_location = null;
    target.rel_search_address = null;
    target.txt_address = null;
    target.progress_bar = null;
    target.linear_voice_search = null;
    target.edt_search = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer keep it reachable.
    view_ivClose.setOnClickListener(null);
    view_ivClose = null;
    view_linear_voice_search.setOnClickListener(null);
    view_linear_voice_search = null;
    view_card_current_location.setOnClickListener(null);
    view_card_current_location = null;
    view_btnDone.setOnClickListener(null);
    view_btnDone = null;
  }
}
