/*
 * Shows a short error or success message as a dialog at the top of the screen, which closes itself
 * after 1500 ms or when the close area is tapped. The type and message travel in the fragment's
 * argument Bundle, so onCreate can restore them after the system recreates the fragment through
 * the empty constructor. onCreateView inflates the layout, binds views through ButterKnife and
 * picks the error or success look. onStart then widens and positions the dialog window.
 */
package com.garnorix.toast;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;

public class ToastDialogFrag extends DialogFragment {

    private int type;
    private String msg;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.txt_dis)
    TextView txt_dis;

    @BindView(R.id.img_state)
    ImageView img_state;

    @BindView(R.id.view_line)
    View view_line;

    public ToastDialogFrag() {
    }

    /**
     * Writes the values into the arguments as well as the fields. Only the arguments survive
     * recreation, where the no-argument constructor runs instead.
     */
    public ToastDialogFrag(int type, String msg) {
        this.type = type;
        this.msg = msg;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("msg", msg);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Makes the container around the inflated layout transparent so only the layout's own
        // background shows. getView() is set here because onCreateView returned a view.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the empty constructor was used without setArguments. In that
        // case type stays 0 and msg stays null, which gives the success style and the layout's own
        // text.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            msg = getArguments().getString("msg");
        }
        setStyle(STYLE_NORMAL, R.style.RoundedCornersDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.toast_dialog, container, false);
        ButterKnife.bind(this, view);

        // Only type 1 selects the error style. Every other value, including the default 0, falls
        // through to success.
        if (type == 1) {
            txt_title.setText("Error");
            view_line.setBackground(getResources().getDrawable(R.drawable.view_error));
            img_state.setImageResource(R.drawable.ic_error_img);
            img_state.setColorFilter(getResources().getColor(R.color.error));
        } else {
            txt_title.setText("Success");
            view_line.setBackground(getResources().getDrawable(R.drawable.rounded_green));
            img_state.setImageResource(R.drawable.ic_success);
            img_state.setColorFilter(getResources().getColor(R.color.success));
        }
        // A null or empty message leaves whatever text the layout defines.
        if (msg != null && !msg.equalsIgnoreCase("")) {
            txt_dis.setText(msg);
        }
        // Dismiss the toast automatically after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may already be gone after a close tap, so it is dismissed only while
                // still showing.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        }, 1500);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or window there is nothing to size or position.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // Pins the window to the top edge, centred horizontally. Together with the MATCH_PARENT
        // width this makes it span the screen like a banner.
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Keeps the soft keyboard hidden while the message is up.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        params.x = 200;
        getDialog().getWindow().setAttributes(params);
    }

    @OnClick(R.id.lin_close)
    public void onCloseClick() {
        // Same guard as the timed dismissal, so a tap after the timer has closed the dialog does
        // nothing.
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }
}
