/*
 * Lets the user change their profile and save it to the server. initView fills the form from the
 * given user or the stored one. When online, it also loads the state list, which then decides the
 * state and district shown. The selection sheets call setDistrict and setTaluka, and the map
 * screen calls setAddress. Photo choices arrive as a PickOptionEvent while the fragment is
 * started, and the image comes back through onActivityResult, where it is compressed into
 * profileFile. Saving checks the form, posts every field with the optional photo, stores the
 * returned user, asks the profile screen to refresh and pops back.
 */
package com.garnorix.fragment.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.event.PickOptionEvent;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.MapAddressFrag;
import com.garnorix.fragment.PickerBottomSheet;
import com.garnorix.fragment.authentication.Selection.SelectDistrictFragment;
import com.garnorix.fragment.authentication.Selection.SelectStateFragment;
import com.garnorix.fragment.classes.ProfileClassesFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.DistrictModel;
import com.garnorix.model.StateModel;
import com.garnorix.model.StatusModel;
import com.garnorix.model.TalukaModel;
import com.garnorix.model.UserDetailModel;
import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits the user's profile with the sign-up form's fields: name, email, state, district (from the
 * selection sheets), the address picked on the map and a photo from the camera or gallery. It is
 * added under the tag "EditProfileFragment", which the sheets and the map use to hand back their
 * choices.
 */
public class EditProfileFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.img_user_profile)
    CircleImageView img_user_profile;
    @BindView(R.id.edt_member_name)
    EditText edt_member_name;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_distric)
    EditText edt_distric;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    UserDetailModel userDetailModel;
    /**
     * Set only by setProfileFile; while it is null, the save request carries no photo.
     */
    File profileFile = null;
    /**
     * Read from the user or set by setAddress. 0.0 is what gets sent when no position is known.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    List<StateModel> list_state;
    List<DistrictModel> list_district;
    /**
     * 0 means none is chosen; isValidate refuses to save while either id is 0.
     */
    long state_Id = 0, district_Id = 0;
    String locality = "";
    /**
     * Set when the photo sheet is opened and never reset here. onActivityResult keeps a picked
     * image only while this is true.
     */
    boolean is_profile = false;

    /**
     * With this constructor userDetailModel stays null, so initView shows the stored user. The
     * model is kept in a field, not in arguments, so recreation also leads to the stored user.
     */
    public EditProfileFragment() {
    }

    /**
     * userDetailModel may be null (the profile has not loaded yet); the stored user is shown then.
     */
    public EditProfileFragment(UserDetailModel userDetailModel) {
        this.userDetailModel = userDetailModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_edit_profile, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtHeader, getResources().getString(R.string.edit_profile), activity);
        // Both lists start empty, so taps on state and district do nothing until getStateDataApi
        // or setDistrict fills them.
        list_state = new ArrayList<>();
        list_district = new ArrayList<>();
        if (userDetailModel == null) {
            userDetailModel = AppConstant.getUserDetail(activity);
        }
        // The stored user can also be missing. The form then stays empty, with both ids at 0.
        if (userDetailModel != null) {
            setText();
        }
        if (AppConstant.isOnline(activity)) {
            getStateDataApi();
        }
    }

    private void setText() {
        edt_member_name.setText(userDetailModel.getUserName());
        edt_email.setText(userDetailModel.getUserEmail());
        edtAddress.setText(userDetailModel.getUserAddress());
        // The ids are taken before the state list arrives; getStateDataApi later matches them
        // against that list.
        state_Id = userDetailModel.getStateId();
        district_Id = userDetailModel.getDistId();
        if (userDetailModel.getLocality() != null) {
            locality = userDetailModel.getLocality();
        }
        // The position is kept as text; a missing or unreadable one stays 0.
        try {
            latitude = Double.parseDouble(userDetailModel.getLatitude());
            longitude = Double.parseDouble(userDetailModel.getLongitude());
        } catch (NumberFormatException | NullPointerException e) {
            latitude = 0.0;
            longitude = 0.0;
        }
        Glide.with(activity).load(userDetailModel.getUserProfile()).placeholder(R.drawable.ic_profile_placeholder).into(img_user_profile);
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        getParentFragmentManager().popBackStack();
        // The keyboard is hidden after the pop, so it does not stay up on the screen underneath.
        AppConstant.hideKeyboard(activity);
    }

    @OnClick(R.id.edtAddress)
    void addressClick() {
        AppConstant.hideKeyboard(activity);
        // Opens the map full screen. The chosen address, position and locality come back through
        // setAddress.
        loadFragmentFull(new MapAddressFrag(), "MapAddressFrag");
    }

    /**
     * Sets the text, the position and the locality in one call, so they describe the same place.
     */
    public void setAddress(String address, LatLng latLng, String locality) {
        edtAddress.setText(address);
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        this.locality = locality;
    }

    @OnClick(R.id.img_user_profile)
    public void onProfilePhoto() {
        is_profile = true;
        // View type 2, so the sign-up form (type 1) does not react to this choice.
        PickerBottomSheet sheet = new PickerBottomSheet(2);
        sheet.show(getParentFragmentManager(), "PickerBottomSheet");
    }

    /**
     * EventBus delivers events here only between onStart and onStop, so a sheet's event that
     * arrives while the fragment is stopped is not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAttachFile(PickOptionEvent event) {
        // 2 is the view type this screen passes to PickerBottomSheet. pick_type 1 opens the camera
        // and 2 the gallery; any other value does nothing.
        if (event.view_type == 2) {
            if (event.pick_type == 1) {
                pickCamera();
            } else if (event.pick_type == 2) {
                pickGallery();
            }
        }
    }

    /**
     * Starts the picker from the activity with a square crop. onActivityResult below expects its
     * result under CAMERA_REQESTCODE.
     */
    public void pickCamera() {
        ImagePicker.with(activity)
                .cameraOnly()
                .crop(1f, 1f)
                .start(AppConstant.CAMERA_REQESTCODE);
    }

    /**
     * Same square crop, limited to the gallery. onActivityResult below expects its result under
     * REQUEST_PICK.
     */
    public void pickGallery() {
        ImagePicker.with(activity)
                .galleryOnly()
                .crop(1f, 1f)
                .start(AppConstant.REQUEST_PICK);
    }

    @OnClick(R.id.edt_state)
    void onStateSelectClick() {
        // Before the states have loaded, the tap is ignored rather than showing an empty sheet.
        if (list_state.size() > 0) {
            SelectStateFragment selectStateFragment = new SelectStateFragment(list_state);
            selectStateFragment.show(getParentFragmentManager(), "SelectStateFragment");
        }
    }

    @OnClick(R.id.edt_distric)
    void onDistrictSelectClick() {
        // The districts offered are those of the state chosen last, whether set by setDistrict or
        // by getStateDataApi.
        if (list_district.size() > 0) {
            SelectDistrictFragment selectDistrictFragment = new SelectDistrictFragment(list_district);
            selectDistrictFragment.show(getParentFragmentManager(), "SelectDistrictFragment");
        }
    }

    /**
     * Called by SelectStateFragment: the chosen state and its districts, the first of which is
     * selected.
     */
    public void setDistrict(List<DistrictModel> list_district, String stateName, long state_Id) {
        this.list_district = list_district;
        edt_state.setText(stateName);
        this.state_Id = state_Id;
        // The new state's districts replace the old list. For example, picking a state with
        // districts A and B shows A and keeps A's id.
        if (list_district.size() > 0) {
            district_Id = list_district.get(0).getDistId();
            edt_distric.setText(list_district.get(0).getDistName());
        } else {
            // With id 0, isValidate asks for a district, and the field shows the district
            // placeholder text.
            this.list_district = new ArrayList<DistrictModel>();
            district_Id = 0;
            edt_distric.setText(getResources().getString(R.string.distric));
        }
    }

    /**
     * Called by SelectDistrictFragment: the chosen district (its talukas are not asked for here).
     */
    public void setTaluka(List<TalukaModel> talukaList, String districtName, long district_Id) {
        edt_distric.setText(districtName);
        // This id replaces the one chosen by setDistrict or getStateDataApi; it is the id that the
        // save sends.
        this.district_Id = district_Id;
    }

    /**
     * Loads the states; the user's state and district are shown by name, or the first ones when
     * the user has none that the list knows.
     */
    public void getStateDataApi() {
        WebApiHelper.callGetApi(activity, AppConstant.GET_STATE_API, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel response = new Gson().fromJson(result, StatusModel.class);
                    if (response.getStatus()) {
                        list_state = response.getStateData();
                        StateModel userState = null;
                        // Searches by the id taken from the user in setText. For example, a user
                        // without a state has state_Id 0, which matches nothing.
                        for (StateModel stateModel : list_state) {
                            if (stateModel.getStateId() == state_Id) {
                                userState = stateModel;
                            }
                        }
                        // With no match, the first state is used and district_Id is reset to 0.
                        // The district search below then also falls back to that state's first
                        // district.
                        if (userState == null) {
                            userState = list_state.get(0);
                            state_Id = userState.getStateId();
                            district_Id = 0;
                        }
                        // The district list now belongs to the state shown, so the district sheet
                        // offers only that state's districts.
                        list_district = userState.getDistrictList();
                        edt_state.setText(userState.getStateName());
                        DistrictModel userDistrict = null;
                        for (DistrictModel districtModel : list_district) {
                            if (districtModel.getDistId() == district_Id) {
                                userDistrict = districtModel;
                            }
                        }
                        // A district that is not in this state is replaced by the state's first
                        // district.
                        if (userDistrict == null) {
                            userDistrict = list_district.get(0);
                            district_Id = userDistrict.getDistId();
                        }
                        edt_distric.setText(userDistrict.getDistName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.btnSave)
    public void onSaveClick() {
        if (isValidate()) {
            editProfileApi();
        }
    }

    /**
     * Checks run in order, and only the first problem is shown. Email is not checked, so it may be
     * sent empty.
     */
    private boolean isValidate() {
        if (!AppConstant.isOnline(activity)) {
            showToast(1, getString(R.string.nointernet));
        } else if (edt_member_name.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_full_name));
        } else if (edtAddress.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.select_address));
        } else if (state_Id == 0) {
            showToast(1, getString(R.string.plz_select_state));
        } else if (district_Id == 0) {
            showToast(1, getString(R.string.plz_select_district));
        } else {
            return true;
        }
        return false;
    }

    /*-------- api of Edit Profile ----------*/
    void editProfileApi() {
        RequestParams params = new RequestParams();
        // Name and email are trimmed, but the address is sent exactly as shown.
        params.put("user_name", edt_member_name.getText().toString().trim());
        params.put("user_email", edt_email.getText().toString().trim());
        // Ids and coordinates are sent as numbers; the coordinates are 0.0 when no position was
        // read or picked.
        params.put("state_id", state_Id);
        params.put("dist_id", district_Id);
        params.put("user_address", edtAddress.getText().toString());
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("locality", locality);
        try {
            // A photo is attached only when one was picked and compressed and the file still
            // exists; otherwise no user_profile part is sent.
            if (profileFile != null && profileFile.exists()) {
                params.put("user_profile", profileFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebApiHelper.callPostApi(activity, "edit-profile", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel response = new Gson().fromJson(result, StatusModel.class);
                    if (response.getStatus()) {
                        UserDetailModel userData = response.getUserDetail();
                        AppConstant.hideKeyboard(activity);
                        if (userData != null) {
                            // Stores the server's version of the user under user_type,
                            // user_details (as JSON) and user_mobile.
                            SecurePreferences.savePreferences(activity, "user_type", userData.getUserType());
                            SecurePreferences.savePreferences(activity, "user_details", new Gson().toJson(userData));
                            SecurePreferences.savePreferences(activity, "user_mobile", userData.getUserMobile());
                        }
                        showToast(2, response.getMessage());
                        // The profile screen stays under this one and loads its values only in
                        // initView, so it is told to load them again.
                        Fragment fragment = getParentFragmentManager().findFragmentByTag("ProfileClassesFragment");
                        if (fragment != null) {
                            ((ProfileClassesFragment) fragment).initView();
                        }
                        // onBack pops this screen and hides the keyboard. It runs only on success,
                        // so a failed save keeps the form filled.
                        onBack();
                    } else {
                        showToast(1, response.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches need RESULT_OK and non-null data; a cancelled pick changes nothing.
        if (requestCode == AppConstant.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The gallery branch resolves the uri through getFileFromUri, while the camera
                // branch below uses the uri's path directly as a file path.
                File file = AppConstant.getFileFromUri(activity, data.getData());
                if (is_profile) {
                    setProfileFile(file);
                }
            }
        } else if (requestCode == AppConstant.CAMERA_REQESTCODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                File file = new File(uri.getPath());
                if (is_profile) {
                    setProfileFile(file);
                }
            }
        }
        // The superclass still receives every result, including the ones handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setProfileFile(File file) {
        // getFileFromUri gives null when the picked content could not be copied.
        if (file != null) {
            try {
                // profileFile points at Compressor's output, not at the file that was picked.
                profileFile = new Compressor(activity).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed compression clears any earlier photo, so no older file is uploaded in
                // its place.
                profileFile = null;
            }
        }
        // When file is null, a photo picked earlier stays in profileFile and is shown again. The
        // toast appears only when there is no photo at all.
        if (profileFile != null) {
            Glide.with(activity).load(profileFile).placeholder(getResources().getDrawable(R.drawable.ic_profile_placeholder)).into(img_user_profile);
        } else {
            showToast(1, getString(R.string.file_not_found));
        }
    }
}
