/*
 * Bottom sheet with a camera row and a gallery row. Each tap posts a PickOptionEvent on the
 * default EventBus with the stored viewType and a pick code, then dismisses the sheet. viewType
 * goes through the arguments Bundle, so it survives recreation of the sheet.
 */
package com.garnorix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.event.PickOptionEvent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks where a photo comes from. The choice is posted as a PickOptionEvent carrying the form's
 * view type (pick type 1 camera, 2 gallery), so only the form that opened the sheet acts on it.
 */
public class PickerBottomSheet extends BottomSheetDialogFragment {

    /**
     * Stays 0 when the sheet is built with the empty constructor and has no arguments.
     */
    int viewType;

    /**
     * The framework uses the empty constructor when it recreates the sheet; viewType then comes
     * back from the arguments in onCreate.
     */
    public PickerBottomSheet() {
    }

    /**
     * The value is written to the field for immediate use and to the arguments for recreation.
     */
    public PickerBottomSheet(int viewType) {
        this.viewType = viewType;
        Bundle args = new Bundle();
        args.putInt("viewType", viewType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 if the "viewType" key is missing.
        if (getArguments() != null) {
            viewType = getArguments().getInt("viewType");
        }
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_picker, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.linearCamera)
    void onCameraClick() {
        // EventBus delivers only to subscribers registered when the event is posted; with none
        // registered for PickOptionEvent, the choice is lost.
        EventBus.getDefault().post(new PickOptionEvent(viewType, 1));
        dismiss();
    }

    @OnClick(R.id.linearGallery)
    void onGalleryClick() {
        EventBus.getDefault().post(new PickOptionEvent(viewType, 2));
        dismiss();
    }
}
