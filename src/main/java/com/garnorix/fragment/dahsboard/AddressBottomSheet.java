/*
 * Bottom sheet with two address choices: the user's saved home address, shown only when it is not
 * empty, and a map picker. Choosing home closes the sheet and passes the address and its
 * coordinates to the fragment tagged "PurchaseFragment". Choosing the map closes the sheet and
 * opens MapAddressFrag full screen.
 */
package com.garnorix.fragment.dahsboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.MapAddressFrag;
import com.garnorix.helper.AppConstant;
import com.garnorix.model.UserDetailModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddressBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.linearHomeAddress)
    LinearLayout linearHomeAddress;
    @BindView(R.id.txtHomeAddress)
    TextView txtHomeAddress;
    /**
     * Loaded in initView and read again by onHomeAddress for the address text and the coordinates.
     */
    UserDetailModel userDetailModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet's view sits inside a container from the bottom sheet dialog, and making that
        // container transparent lets the layout's own background show. getView is set here because
        // onCreateView has already run.
        View containerBottomSheet = (View) getView().getParent();
        containerBottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_address, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }


    private void initView() {
        userDetailModel = AppConstant.getUserDetail(getActivity());
        // An empty saved address hides the home row, so onHomeAddress can only be clicked when an
        // address exists.
        if (!userDetailModel.getUserAddress().isEmpty()) {
            linearHomeAddress.setVisibility(View.VISIBLE);
            txtHomeAddress.setText(userDetailModel.getUserAddress());
        } else {
            linearHomeAddress.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.linearHomeAddress)
    public void onHomeAddress() {
        dismiss();
        // This is the tag BookDetailFragment uses when it opens PurchaseFragment. If no fragment
        // with that tag is in the parent manager, the choice is dropped after the sheet closes.
        Fragment fragment = getParentFragmentManager().findFragmentByTag("PurchaseFragment");
        if (fragment!=null){
            PurchaseFragment purchaseFragment=(PurchaseFragment) fragment;
            // Latitude and longitude are held as strings and are parsed to doubles for the LatLng.
            purchaseFragment.setHomeAddress(userDetailModel.getUserAddress(),new LatLng(Double.parseDouble(userDetailModel.getLatitude()),Double.parseDouble(userDetailModel.getLongitude())));
        }
    }

    @OnClick(R.id.linearSelectAddress)
    public void onSelectAddress() {
        dismiss();
        loadFragmentFull(new MapAddressFrag(),"MapAddressFrag");
    }

    public void loadFragmentFull(Fragment fragment, String tag) {
        // Adds the fragment over R.id.frame_full instead of replacing it, and puts the step on the
        // back stack so that back removes MapAddressFrag.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The enter and exit animations come first, then the ones played when the back stack pops.
        transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.back_slide_in,
                R.anim.slide_out, R.anim.back_slide_out
        );
        transaction.add(R.id.frame_full, fragment, tag).addToBackStack(null).commit();
    }
}
