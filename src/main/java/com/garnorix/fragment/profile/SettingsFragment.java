/*
 * Shows a settings screen whose one switch mirrors the stored is_notification flag. initView sets
 * the switch from SecurePreferences and then saves every later toggle straight back under the same
 * key, and the back area pops the fragment.
 */
package com.garnorix.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;

public class SettingsFragment extends BaseFragment {
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.switchNotification)
    SwitchCompat switchNotification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_settings, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtHeader, getResources().getString(R.string.str_settings), activity);
        if (SecurePreferences.getBooleanPreference(activity, "is_notification")) {
            switchNotification.setChecked(true);
        } else {
            switchNotification.setChecked(false);
        }

        // The listener is attached after the first setChecked, so showing the stored value does
        // not trigger a save; each later toggle writes the new state at once.
        switchNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SecurePreferences.savePreferences(activity, "is_notification", true);
            } else {
                SecurePreferences.savePreferences(activity, "is_notification", false);
            }
        });

    }

    @Override
    @OnClick({R.id.linearBack})
    public void onBack() {
        // Leaves the screen by popping the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }
}
