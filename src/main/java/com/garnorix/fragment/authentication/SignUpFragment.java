/*
 * Collects a new user's registration details and posts them to the register endpoint. The details
 * are name, email, country code plus phone, an address with coordinates, state and district,
 * account type, an optional referral code and a cropped profile photo. On start it fetches the
 * state list and preselects the first state and its first district. The public setters replace the
 * shared id and text fields when other choices are made. Photo picks arrive as an EventBus event,
 * which is only received between onStart and onStop; the ImagePicker result is then compressed
 * into profileFile in onActivityResult. A successful response stores the user data, token and OTP
 * in SecurePreferences and opens the OTP screen.
 */
package com.garnorix.fragment.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.garnorix.fragment.authentication.Selection.SelectTypeFragment;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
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

public class SignUpFragment extends BaseFragment {

    @BindView(R.id.edt_member_name)
    EditText edt_member_name;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_type)
    EditText edt_type;
    @BindView(R.id.edt_distric)
    EditText edt_distric;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.img_user_profile)
    CircleImageView img_user_profile;
    @BindView(R.id.code_picker)
    CountryCodePicker code_picker;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edt_referral_code)
    EditText edt_referral_code;
    @BindView(R.id.referral_edittext)
    TextInputLayout referral_edittext;
    @BindView(R.id.spinnerReferral)
    Spinner spinnerReferral;
    @BindView(R.id.linearReferral)
    LinearLayout linearReferral;
    /**
     * Spinner entries; the selection listener relies on index 0 being "No" and index 1 being
     * "Yes".
     */
    List<String> referralList;
    /**
     * True only while "Yes" is selected; isValidate asks for a referral code of at least 6
     * characters only when this is set.
     */
    boolean flagReferral = false;
    /**
     * Compressed photo. It stays null until a pick succeeds and is reset to null when compression
     * throws; it is uploaded only if non-null and present on disk.
     */
    File profileFile = null;
    /**
     * Both coordinates stay 0.0 until setAddress runs, and they are sent as they are.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * Both lists stay empty until the state API answers. While they are empty, the state and
     * district pickers do not open.
     */
    List<StateModel> list_state;
    List<DistrictModel> list_district;
    /**
     * An id of 0 means nothing is chosen; isValidate rejects a state or district id of 0.
     */
    long state_Id=0,district_Id=0,taluka_Id=0,village_Id=0;
    /**
     * Phone number to prefill; empty when the no-argument constructor is used, in which case the
     * field is left alone.
     */
    String mobile="";
    String locality="";
    /**
     * Set by onProfilePhoto; onActivityResult keeps a picked image only while this is true.
     */
    boolean is_profile=false;
    /**
     * Account type name that setupProfileApi maps to register_type.
     */
    String typeName="";
    public SignUpFragment(){

    }
    /**
     * Stores the number only; it is copied into the phone field later in initView, after the views
     * are bound.
     */
    public SignUpFragment(String mobile){
        this.mobile=mobile;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_sign_up, container, false);
        ButterKnife.bind(this, rootView);
        // Must run after ButterKnife.bind, because initView reads the bound view fields.
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        // Loads the font from the app assets each time the view is created and applies it to the
        // country picker.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "circular_std_medium.ttf");
        code_picker.setTypeFace(typeface);
        AppConstant.setGradientText(txtHeader,getResources().getString(R.string.sign_up),activity);
        list_state=new ArrayList<>();
        list_district=new ArrayList<>();
        // Default type, so register_type is sent as "U" unless setType picks another type.
        typeName="Student";
        referralList=new ArrayList<>();
        referralList.add("No");
        referralList.add("Yes");
        SpinnerReferral spinnerReferralAdapter = new SpinnerReferral(activity,R.layout.simple_spinner_design, referralList);
        spinnerReferral.setAdapter(spinnerReferralAdapter);
        // Shows or hides the referral input according to the Yes/No choice and keeps flagReferral
        // in step with it.
        spinnerReferral.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){//No
                    flagReferral=false;
                    linearReferral.setVisibility(View.GONE);
                    // The text is cleared because setupProfileApi always sends this field's
                    // contents; choosing "No" therefore sends an empty referral code.
                    edt_referral_code.setText("");
                }else if(position==1){//Yes
                    flagReferral=true;
                    linearReferral.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Treats no selection like "No" for validation, but does not change the visibility
                // of the referral block.
                flagReferral=false;
            }
        });
        // When offline, the lists stay empty and the ids stay 0, so sign-up is blocked until a
        // state is loaded.
        if (AppConstant.isOnline(activity)){
            getStateDataApi();
        }
        if(!mobile.isEmpty()){
            edt_phone.setText(mobile);
        }
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // Pops this screen off the parent's back stack, then hides the soft keyboard.
        getParentFragmentManager().popBackStack();
        AppConstant.hideKeyboard(activity);
    }
    @OnClick(R.id.edtAddress)
    void addressClick(){
        AppConstant.hideKeyboard(activity);
        // Hides the keyboard first so it does not cover the map screen that opens.
        loadFragmentFromBottomLogin(new MapAddressFrag(),"MapAddressFrag");
    }
    /**
     * Stores the address text, coordinates and locality that setupProfileApi sends; latLng must
     * not be null.
     */
    public void setAddress(String address,LatLng latLng,String locality){
        edtAddress.setText(address);
        latitude=latLng.latitude;
        longitude=latLng.longitude;
        this.locality=locality;
    }
    @OnClick(R.id.img_user_profile)
    public void onProfilePhoto(){
        // Marks that the next pick result is the profile photo.
        is_profile=true;
        // onPickAttachFile only acts on events whose view_type is 1.
        PickerBottomSheet sheet = new PickerBottomSheet(1);
        sheet.show(getParentFragmentManager(), "PickerBottomSheet");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so pick events are only delivered while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAttachFile(PickOptionEvent event) {
        if (event.view_type==1){
            if (event.pick_type==1) {
                pickCamera();
            }else if (event.pick_type==2) {
                pickGallery();
            }
        }
    }
    public void pickCamera() {
        // Starts the picker from the host activity with a 1:1 crop. The request code is how
        // onActivityResult tells a camera result from a gallery result.
        ImagePicker.with(activity)
                .cameraOnly()
                .crop(1f, 1f)
                .start(AppConstant.CAMERA_REQESTCODE);
    }
    public void pickGallery() {
        ImagePicker.with(activity)
                .galleryOnly()
                .crop(1f, 1f)
                .start(AppConstant.REQUEST_PICK);
    }
    @OnClick({R.id.edt_state,R.id.lin_selectState})
    void onStateSelectClick(){
        // With an empty list, such as before the state API answers, the click does nothing.
        if(list_state.size()>0) {
            SelectStateFragment selectStateFragment = new SelectStateFragment(list_state);
            selectStateFragment.show(getParentFragmentManager(), "SelectStateFragment");
        }
    }
    @OnClick({R.id.edt_distric,R.id.lin_selectDistrict})
    void onDistrictSelectClick(){
        // An empty district list, either not yet loaded or reset by setDistrict, makes the click
        // do nothing.
        if(list_district.size()>0) {
            SelectDistrictFragment selectDistrictFragment = new SelectDistrictFragment(list_district);
            selectDistrictFragment.show(getParentFragmentManager(), "SelectDistrictFragment");
        }
    }
    @OnClick({R.id.edt_type,R.id.lin_selectType})
    void selectTypeClick(){
        SelectTypeFragment selectTypeFragment = new SelectTypeFragment("signup");
        selectTypeFragment.show(getParentFragmentManager(), "SelectTypeFragment");
    }
    /**
     * Keeps only the id, which is sent as village_id; the name is not shown anywhere.
     */
    public void setVillageText(String villageName,long villageId) {
        this.village_Id=villageId;
    }
    /**
     * Applies a newly chosen state and preselects its first district. For example, with three
     * districts, district_Id becomes the first one's id and its name is shown. With an empty list,
     * the district, taluka and village ids reset to 0 and the placeholder text is shown, so
     * isValidate will ask for a district.
     */
    public void setDistrict(List<DistrictModel> list_district,String stateName,long state_Id) {
        this.list_district = list_district;
        edt_state.setText(stateName);
        this.state_Id=state_Id;
        if(list_district.size()>0) {
            district_Id = list_district.get(0).getDistId();
            edt_distric.setText(list_district.get(0).getDistName());
        }else {
            this.list_district = new ArrayList<DistrictModel>();
            district_Id=0;
            taluka_Id=0;
            village_Id=0;
            edt_distric.setText(getResources().getString(R.string.distric));
        }
    }
    /**
     * Records the chosen district's name and id; the taluka list passed in is not kept.
     */
    public void setTaluka(List<TalukaModel> talukaList,String districtName,long district_Id) {
        edt_distric.setText(districtName);
        this.district_Id=district_Id;
    }
    /**
     * Only "Student" (any case) shows the referral input layout. For example, "Class" hides it and
     * later sends register_type "C". The Yes/No spinner is not affected.
     */
    public void setType(String typeName){
        this.typeName=typeName;
        if(typeName.equalsIgnoreCase("Student")){
            referral_edittext.setVisibility(View.VISIBLE);
        }else {
            referral_edittext.setVisibility(View.GONE);
        }
        edt_type.setText(typeName);
    }
    public void getStateDataApi() {
        WebApiHelper.callGetApi(activity, AppConstant.GET_STATE_API, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel response = new Gson().fromJson(result, StatusModel.class);
                    // On success, the first state and its district list become the current
                    // selection.
                    if (response.getStatus()) {
                        list_state = response.getStateData();
                        list_district = list_state.get(0).getDistrictList();
                        state_Id = list_state.get(0).getStateId();
                        // An empty district list gives id 0 and the placeholder text, which
                        // isValidate later rejects.
                        district_Id = list_district.isEmpty() ? 0 : list_district.get(0).getDistId();
                        edt_state.setText(list_state.get(0).getStateName());
                        edt_distric.setText(list_district.isEmpty() ? getResources().getString(R.string.distric) : list_district.get(0).getDistName());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    @OnClick(R.id.btnSignUp)
    public void onSubmitClick(){
        // The request is sent only when every check passes.
        if(isValidate()){
            setupProfileApi();
        }
    }
    /**
     * Checks run in order, and only the first failing one shows a toast before false is returned.
     * For example, a 5-digit phone such as "98765" fails the length check. No upper limit is
     * applied. When "Yes" is selected, a 5-character code such as "ABC12" is rejected.
     */
    private boolean isValidate(){
        if(!AppConstant.isOnline(activity)){
            showToast(1,getString(R.string.nointernet));
        }else if(edt_member_name.getText().toString().isEmpty()){
            showToast(1,getString(R.string.enter_full_name));
        }else if(edtAddress.getText().toString().isEmpty()){
            showToast(1,getString(R.string.select_address));
        }else if(edt_phone.getText().toString().isEmpty()){
            showToast(1,getString(R.string.enter_phone));
        }else if(edt_phone.getText().toString().length()<10){
            showToast(1,getString(R.string.enter_valid_phone));
        }else if(state_Id==0){
            showToast(1,getString(R.string.plz_select_state));
        }else if(district_Id==0){
            showToast(1,getString(R.string.plz_select_district));
        }else if(flagReferral && (edt_referral_code.getText().toString().isEmpty() || edt_referral_code.getText().toString().length()<6)){
            showToast(1,getString(R.string.enter_valid_referral_code));
        }else {
            return true;
        }
        return false;
    }
    /*-------- api of Profile Setup ----------*/
    void setupProfileApi() {
        // Builds a multipart form from the current field values and shared state.
        RequestParams params = new RequestParams();
        params.put("user_name",edt_member_name.getText().toString().trim());
        // The country code is prefixed with no separator; for example, code "91" and phone
        // "9876543210" give "919876543210". The same string is later passed to the OTP screen.
        params.put("user_mobile",code_picker.getSelectedCountryCode() + edt_phone.getText().toString().trim());
        params.put("user_email",edt_email.getText().toString().trim());
        params.put("user_address",edtAddress.getText().toString());
        params.put("latitude",latitude);
        params.put("longitude",longitude);
        params.put("locality",locality);
        try {
            // Putting a File can throw FileNotFoundException. That is caught and logged, and the
            // request then goes without a photo.
            if (profileFile != null && profileFile.exists()){
                params.put("user_profile", profileFile);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        params.put("state_id",state_Id);
        params.put("dist_id",district_Id);
        params.put("taluka_id",0);
        params.put("village_id",village_Id);
        // Any type name other than Student, Class or School sends an empty register_type.
        String registerType="";
        if(typeName.equalsIgnoreCase("Student")){
            registerType="U";
        }else if(typeName.equalsIgnoreCase("Class")){
            registerType="C";
        }else if(typeName.equalsIgnoreCase("School")){
            registerType="S";
        }
        params.put("register_type",registerType);
        params.put("referral_code",edt_referral_code.getText().toString().trim());

        WebApiHelper.callPostApi(activity, AppConstant.REGISTER_API, params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel response = new Gson().fromJson(result, StatusModel.class);
                    // On status true, the user record, token and OTP are saved before moving to
                    // verification; on false, the server message is shown as an error toast.
                    if (response.getStatus()) {
                        UserDetailModel userData = response.getUserDetail();
                        AppConstant.hideKeyboard(activity);
                        // With a null user detail, nothing is saved, no screen opens and no toast
                        // is shown.
                        if (userData != null) {
                            SecurePreferences.savePreferences(activity, "user_type", userData.getUserType());
                            SecurePreferences.savePreferences(activity, "user_id",userData.getUserId());
                            SecurePreferences.savePreferences(activity, "user_details", new Gson().toJson(userData));
                            SecurePreferences.savePreferences(activity, AppConstant.API_TOKEN,response.getToken());
                            // The referral code is stored only when the response carries a
                            // non-empty one.
                            if(userData.getReferralCode()!=null && !userData.getReferralCode().isEmpty()){
                                SecurePreferences.savePreferences(activity, AppConstant.REFERRAL_CODE,userData.getReferralCode());
                            }
                            SecurePreferences.savePreferences(activity, AppConstant.OTP,response.getLastOtp());
                            // Passes the same number that was sent, along with the OTP from the
                            // response.
                            loadFragmentFromBottomLogin(new VerifyOTPFragment(code_picker.getSelectedCountryCode() + edt_phone.getText().toString().trim(),response.getLastOtp()), "VerifyOTPFragment");
                            showToast(2,response.getMessage());
                        }
                    } else {
                        showToast(1,response.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: the content URI is turned into a File by the helper, then compressed.
        if (requestCode == AppConstant.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                File file = AppConstant.getFileFromUri(activity, data.getData());
                // Results that arrive when is_profile is false are ignored.
                if(is_profile) {
                    try {
                        // When compression throws, profileFile becomes null and the "file not
                        // found" toast is shown instead of a preview.
                        profileFile = new Compressor(activity).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        profileFile = null;
                    }
                    if(profileFile!=null){
                        Glide.with(activity).load(profileFile).placeholder(getResources().getDrawable(R.drawable.ic_profile_placeholder)).into(img_user_profile);
                    } else {
                        showToast(1,getString(R.string.file_not_found));
                    }
                }
            }
        } else if (requestCode == AppConstant.CAMERA_REQESTCODE && resultCode == Activity.RESULT_OK){
            if(data!=null){
                Uri uri = data.getData();
                // Camera result: the returned URI's path is used directly as a file path.
                File file = new File(uri.getPath());
                if(is_profile){
                    try {
                        profileFile = new Compressor(activity).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        profileFile = null;
                    }
                    if(profileFile!=null){
                        Glide.with(activity).load(profileFile).placeholder(getResources().getDrawable(R.drawable.ic_profile_placeholder)).into(img_user_profile);
                    } else {
                        showToast(1,getString(R.string.file_not_found));
                    }
                }

            }
        }
        // The superclass call comes after this fragment's own handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
