/*
 * Shows an order summary for either a book purchase or a study-package purchase, chosen by the
 * type string passed in, and takes the user through payment. For a book, the summary is built at
 * once from the supplied model and the saved user profile. For a package, the package list is
 * fetched from the server first and the summary is built once it arrives. Purchasing either posts
 * the order directly (book paid cash on delivery) or asks the server for a payment order key,
 * opens the Razorpay checkout, and hands the resulting payment data to callApiForOrder. The price
 * fields, booking address fields and paymentType are shared state that setText, the click handlers
 * and the request builders read in turn.
 */
package com.garnorix.fragment.dahsboard;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.plans.PlansFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.BookDataModel;
import com.garnorix.model.CustomPackageModel;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.OrderDataModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class PurchaseFragment extends BaseFragment {

    @BindView(R.id.nestedArea)
    NestedScrollView nestedArea;
    @BindView(R.id.imgBook)
    ImageView imgBook;
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtUserMobile)
    TextView txtUserMobile;
    @BindView(R.id.txtUserAddress)
    TextView txtUserAddress;
    @BindView(R.id.txtBookName)
    TextView txtBookName;
    @BindView(R.id.txtAuthorName)
    TextView txtAuthorName;
    @BindView(R.id.txtSellPrice)
    TextView txtSellPrice;
    @BindView(R.id.txtPurchase)
    TextView txtPurchase;
    @BindView(R.id.txtSellerName)
    TextView txtSellerName;
    @BindView(R.id.txtSellerMobile)
    TextView txtSellerMobile;
    @BindView(R.id.txtMainMinusSell)
    TextView txtMainMinusSell;
    @BindView(R.id.txtTotalSavePrice)
    TextView txtTotalSavePrice;
    @BindView(R.id.txtMainPrice)
    TextView txtMainPrice;
    @BindView(R.id.radioCOD)
    RadioButton radioCOD;
    @BindView(R.id.radioOnline)
    RadioButton radioOnline;
    @BindView(R.id.txtChangeAddress)
    TextView txtChangeAddress;
    @BindView(R.id.linearSellerDetailsArea)
    LinearLayout linearSellerDetailsArea;
    @BindView(R.id.linearAddressArea)
    LinearLayout linearAddressArea;
    @BindView(R.id.linearPackageArea)
    LinearLayout linearPackageArea;
    @BindView(R.id.linearPayOnline)
    LinearLayout linearPayOnline;
    @BindView(R.id.linearCOD)
    LinearLayout linearCOD;
    @BindView(R.id.txtPackageDescription)
    TextView txtPackageDescription;
    @BindView(R.id.txtPackagePrice)
    TextView txtPackagePrice;
    @BindView(R.id.txtPackageName)
    TextView txtPackageName;
    @BindView(R.id.txtCheckPlans)
    TextView txtCheckPlans;
    @BindView(R.id.linearDiscountArea)
    LinearLayout linearDiscountArea;
    @BindView(R.id.linearPaymentMethods)
    LinearLayout linearPaymentMethods;
    @BindView(R.id.linearBookArea)
    LinearLayout linearBookArea;
    @BindView(R.id.txtDiscountPercentage)
    TextView txtDiscountPercentage;

    @BindView(R.id.txtValidTill)
    TextView txtValidTill;
    @BindView(R.id.txtExtra)
    TextView txtExtra;
    /**
     * Set only for the book flow; the package flow reads examsModel and packageModel instead.
     */
    BookDataModel bookDataModel;
    /**
     * strBook and strPackage are matched against type ignoring case and pick the flow everywhere.
     * city and postalCode stay empty until reverse geocoding succeeds.
     */
    String strBook="book", strPackage="package", city="", postalCode="", bookingAddress="";
    /**
     * Totals filled by setText and sent unchanged by callApiForOrder and
     * getOrderKeyForRazorPayApi; grandTotal is the amount actually charged.
     */
    double bookingLatitude=0.0, bookingLongitude=0.0, bookPrice=0.0, discountPrice=0.0, grandTotal=0.0;
    List<CustomPackageModel> listPackage;
    /**
     * paymentType starts as "O" (online) and becomes "COD" only when the cash option is tapped, so
     * an untouched book order goes through online checkout.
     */
    String type = "", paymentType="O";

    CustomPackageModel packageModel;
    ExamsModel examsModel;
    private double discountPackagePrice;
    OrderDataModel orderDataModel;
    /**
     * Copied from the package API response on every call and decides whether setText applies the
     * package's discount percentage.
     */
    boolean isClassesReferral = false;

    /**
     * Stores the model both in fields and in the arguments Bundle, so onCreate can restore it when
     * the framework recreates the fragment through the no-argument constructor.
     */
    public PurchaseFragment(BookDataModel bookDataModel, String type) {
        this.bookDataModel = bookDataModel;
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("bookDataModel", bookDataModel);
        args.putString("type", type);
        setArguments(args);
    }

    public PurchaseFragment(ExamsModel examsModel, String type) {

        this.examsModel = examsModel;
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("examsModel", examsModel);
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Used by the framework on recreation; the fields are then filled only from the arguments in
     * onCreate.
     */
    public PurchaseFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both models are read back, and the one not supplied comes back null; type must be
        // present because initView calls equalsIgnoreCase on it.
        if (getArguments() != null) {
            bookDataModel = (BookDataModel) getArguments().getSerializable("bookDataModel");
            examsModel = (ExamsModel) getArguments().getSerializable("examsModel");
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_purchase, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtHeader, getResources().getString(R.string.order_summary), activity);
        AppConstant.setGradientText(txtChangeAddress, getResources().getString(R.string.change_address), activity);
        AppConstant.setGradientText(txtCheckPlans, getResources().getString(R.string.check_plans), activity);
        txtUserName.setText(AppConstant.getUserDetail(activity).getUserName());
        txtUserMobile.setText(AppConstant.getUserDetail(activity).getUserMobile());

        if (type.equalsIgnoreCase(strBook)) {
            setText();
        } else if (type.equalsIgnoreCase(strPackage)) {
            if (AppConstant.isOnline(activity)) {
                callGetCustomPackageApi();
            }
        }

    }

    @OnClick(R.id.imgBack)
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    public void setText() {
        // Every optional section is hidden first so that a later call, such as choosing another
        // plan, never leaves sections from an earlier state showing.
        linearAddressArea.setVisibility(View.GONE);
        linearBookArea.setVisibility(View.GONE);
        linearDiscountArea.setVisibility(View.GONE);
        linearPaymentMethods.setVisibility(View.GONE);
        linearSellerDetailsArea.setVisibility(View.GONE);
        linearPackageArea.setVisibility(View.GONE);

        if (type.equalsIgnoreCase(strBook)) {
            linearAddressArea.setVisibility(View.VISIBLE);
            linearBookArea.setVisibility(View.VISIBLE);
            linearDiscountArea.setVisibility(View.VISIBLE);
            linearPaymentMethods.setVisibility(View.VISIBLE);
            linearSellerDetailsArea.setVisibility(View.VISIBLE);
            nestedArea.setBackgroundColor(getResources().getColor(R.color.view_color));

            txtUserAddress.setText(AppConstant.getUserDetail(activity).getUserAddress());
            Glide.with(activity).load(bookDataModel.getBookImage()).placeholder(R.drawable.ic_book_placeholder).into(imgBook);
            txtBookName.setText(bookDataModel.getBookName());
            txtAuthorName.setText(getResources().getString(R.string.by) + " " + bookDataModel.getAuthor());
            bookPrice = bookDataModel.getBookPrice();
            // The model's discount price is the selling price, so the saving is list price minus
            // it: a list price of 500 and a discount price of 350 give discountPrice 150 and
            // grandTotal 350, shown as 500, -150, 350 and saved 150.
            discountPrice = bookDataModel.getBookPrice() - bookDataModel.getDiscountPrice();

            grandTotal = bookDataModel.getDiscountPrice();

            txtMainPrice.setText(getResources().getString(R.string.ruppe) + bookPrice);
            txtMainMinusSell.setText("-" + getResources().getString(R.string.ruppe) + discountPrice);
            txtSellPrice.setText(getResources().getString(R.string.ruppe) + grandTotal);
            txtTotalSavePrice.setText(getResources().getString(R.string.ruppe) + discountPrice);

            txtPurchase.setText(getResources().getString(R.string.purchased_now) + " " + getResources().getString(R.string.ruppe) + grandTotal);


            // The booking address starts as the profile address; latitude and longitude are stored
            // there as strings and parsed here, then reverse-geocoded for the city and pincode
            // sent with the order.
            bookingAddress = AppConstant.getUserDetail(activity).getUserAddress();
            bookingLatitude = Double.parseDouble(AppConstant.getUserDetail(activity).getLatitude());
            bookingLongitude = Double.parseDouble(AppConstant.getUserDetail(activity).getLongitude());

            getCityNameAndPincode();

            txtSellerName.setText(bookDataModel.getSellerName());
            txtSellerMobile.setText(bookDataModel.getSellerMobile());
        } else if (type.equalsIgnoreCase(strPackage)) {
            linearPackageArea.setVisibility(View.VISIBLE);
            nestedArea.setBackgroundColor(getResources().getColor(R.color.white));

            txtPackageName.setText(packageModel.getPackageName());
            txtPackageDescription.setText(packageModel.getPackageDescription());
            txtPackagePrice.setText(getResources().getString(R.string.ruppe) + packageModel.getFullPrice());

            // With a classes referral the price is worked out from the full price: a full price of
            // 1000 at 20 percent gives a discount of 200 and a payable 800. Without a referral the
            // package's own price is used as it stands.
            if (isClassesReferral) {
                double discountPrice = (packageModel.getFullPrice() * packageModel.getDiscountPercentage()) / 100;
                discountPackagePrice = packageModel.getFullPrice() - discountPrice;
                txtSellPrice.setText(getResources().getString(R.string.ruppe) + AppConstant.roundTwoDecimals(discountPackagePrice));
                linearDiscountArea.setVisibility(View.VISIBLE);
                txtTotalSavePrice.setText(getResources().getString(R.string.ruppe) + AppConstant.roundTwoDecimals(discountPrice));
                txtDiscountPercentage.setVisibility(View.VISIBLE);
                txtDiscountPercentage.setText(getString(R.string.classes_discount) + " : " + AppConstant.roundTwoDecimals(packageModel.getDiscountPercentage()) + "%");

            } else {
                txtDiscountPercentage.setVisibility(View.GONE);
                discountPackagePrice = packageModel.getPackagePrice();
                linearDiscountArea.setVisibility(View.GONE);
                txtSellPrice.setText(getResources().getString(R.string.ruppe) + AppConstant.roundTwoDecimals(discountPackagePrice));
            }
            grandTotal = discountPackagePrice;
            // The payable amount is written back into the package model because callApiForOrder
            // sends packageModel.getPackagePrice() as total_price. Calling setText again stays
            // stable: the referral branch recomputes from the full price, and the other branch
            // reuses the value just stored.
            packageModel.setPackagePrice(grandTotal);
            txtPurchase.setText(getResources().getString(R.string.purchased_now) + " " + getResources().getString(R.string.ruppe) + grandTotal);

            // Duration codes y, m and d choose the unit, singular when the count is exactly 1; any
            // other code leaves txtValidTill unchanged from the layout.
            if (packageModel.getDurationType().equalsIgnoreCase("y")) {
                if (packageModel.getPackageDay() == 1) {
                    txtValidTill.setText(getString(R.string.valid_till) + " " + packageModel.getPackageDay() + " " + getString(R.string.year));
                } else {
                    txtValidTill.setText(getString(R.string.valid_till) + " " + packageModel.getPackageDay() + " " + getString(R.string.years));
                }
            } else if (packageModel.getDurationType().equalsIgnoreCase("m")) {
                if (packageModel.getPackageDay() == 1) {
                    txtValidTill.setText(getString(R.string.valid_till) + " " + packageModel.getPackageDay() + " " + getString(R.string.month));
                } else {
                    txtValidTill.setText(getString(R.string.valid_till) + " " + packageModel.getPackageDay() + " " + getString(R.string.months));
                }
            } else if (packageModel.getDurationType().equalsIgnoreCase("d")) {
                if (packageModel.getPackageDay() == 1) {
                    txtValidTill.setText(getString(R.string.valid_till) + " " + packageModel.getPackageDay() + " " + getString(R.string.day));
                } else {
                    txtValidTill.setText(getString(R.string.valid_till) + " " + packageModel.getPackageDay() + " " + getString(R.string.days));
                }
            }

            // Made visible first because an earlier package may have hidden it; a zero extra count
            // hides it again, and an unknown extra duration code leaves whatever text was there.
            txtExtra.setVisibility(View.VISIBLE);

            if (packageModel.getExtraDurationType().equalsIgnoreCase("y")) {
                if (packageModel.getExtraValidDay() == 0) {
                    txtExtra.setVisibility(View.GONE);
                } else if (packageModel.getExtraValidDay() == 1) {
                    txtExtra.setText(" + " + getString(R.string.extra) + " " + packageModel.getExtraValidDay() + " " + getString(R.string.year));
                } else {
                    txtExtra.setText(" + " + getString(R.string.extra) + " " + packageModel.getExtraValidDay() + " " + getString(R.string.years));
                }

            } else if (packageModel.getExtraDurationType().equalsIgnoreCase("m")) {
                if (packageModel.getExtraValidDay() == 0) {
                    txtExtra.setVisibility(View.GONE);
                } else if (packageModel.getExtraValidDay() == 1) {
                    txtExtra.setText(" + " + getString(R.string.extra) + " " + packageModel.getExtraValidDay() + " " + getString(R.string.month));
                } else {
                    txtExtra.setText(" + " + getString(R.string.extra) + " " + packageModel.getExtraValidDay() + " " + getString(R.string.months));
                }

            } else if (packageModel.getExtraDurationType().equalsIgnoreCase("d")) {
                if (packageModel.getExtraValidDay() == 0) {
                    txtExtra.setVisibility(View.GONE);
                } else if (packageModel.getExtraValidDay() == 1) {
                    txtExtra.setText(" + " + getString(R.string.extra) + " " + packageModel.getExtraValidDay() + " " + getString(R.string.day));
                } else {
                    txtExtra.setText(" + " + getString(R.string.extra) + " " + packageModel.getExtraValidDay() + " " + getString(R.string.days));
                }

            }
        }


    }

    @OnClick(R.id.txtChangeAddress)
    public void onChangeAddressClick() {
        AppConstant.hideKeyboard(activity);
        AddressBottomSheet addressBottomSheet = new AddressBottomSheet();
        addressBottomSheet.show(getParentFragmentManager(), "AddressBottomSheet");
    }

    /**
     * Replaces the booking address and coordinates from a chosen location, then re-runs geocoding
     * so city and pincode match the new point.
     */
    public void setHomeAddress(String address, LatLng homeLatLng) {
        txtUserAddress.setText(address);
        bookingAddress = address;
        bookingLatitude = homeLatLng.latitude;
        bookingLongitude = homeLatLng.longitude;
        getCityNameAndPincode();

    }

    /**
     * Takes the first result for the current booking coordinates. An IOException or an empty
     * result leaves city and postalCode at their previous values, which start as empty strings.
     * Geocoder.getFromLocation blocks the calling thread while it runs.
     */
    public void getCityNameAndPincode() {
        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(activity, Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(bookingLatitude, bookingLongitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
                postalCode = addresses.get(0).getPostalCode();
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.txtCheckPlans)
    public void onCheckPlansClick() {
        // listPackage is null until the package API has answered, so the plans screen gets
        // whatever list is current at the time of the tap.
        loadFragmentFromBottom(new PlansFragment("Standard", listPackage, examsModel), "PlansFragment");
    }

    /**
     * pos must be a valid index into listPackage; a null entry is ignored and the current summary
     * stays as it is.
     */
    public void setPackage(int pos) {

        packageModel = listPackage.get(pos);
        if (packageModel != null) {
            setText();
        }
    }

    @OnClick(R.id.txtPurchase)
    public void onPurchasedNowClick() {
        // Only a book with cash on delivery skips the payment gateway and posts the order with
        // null payment data; packages always go through online checkout.
        if (type.equalsIgnoreCase(strBook)) {

            if (paymentType.equalsIgnoreCase("COD")) {
                if (AppConstant.isOnline(activity)) {
                    callApiForOrder(null);
                }
            } else {
                if (AppConstant.isOnline(activity)) {
                    getOrderKeyForRazorPayApi();
                }
            }
        } else {
            if (AppConstant.isOnline(activity)) {
                getOrderKeyForRazorPayApi();
            }
        }
    }

    @OnClick(R.id.linearPayOnline)
    public void onPayOnlineClick() {
        // The two radio buttons are toggled by hand from the surrounding layouts so that exactly
        // one matches paymentType.
        paymentType = "O";
        radioOnline.setChecked(true);
        radioCOD.setChecked(false);
    }

    @OnClick(R.id.linearCOD)
    public void onPayCodClick() {
        paymentType = "COD";
        radioOnline.setChecked(false);
        radioCOD.setChecked(true);
    }


    public void callGetCustomPackageApi() {
        RequestParams params = new RequestParams();
        // The request is keyed by the exam's standard id, so examsModel must be set for the
        // package flow.
        params.put("std_id", examsModel.getStdId());
        WebApiHelper.callPostApi(activity, AppConstant.GET_CUSTOM_PACKAGE_API, params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // The referral flag is taken before the status check, so it is updated even
                    // when the request fails.
                    isClassesReferral = statusModel.isClassesReferral();
                    if (statusModel.getStatus()) {
                        listPackage = statusModel.getPackageList();
                        if (listPackage.size() > 0) {
                            packageModel = listPackage.get(0);
                            // With one package the plans link is made INVISIBLE rather than GONE,
                            // which keeps its layout space; with more it is shown. The first
                            // package is preselected in both cases.
                            if (listPackage.size() == 1) {
                                txtCheckPlans.setVisibility(View.INVISIBLE);
                            } else if (listPackage.size() > 1) {
                                txtCheckPlans.setVisibility(View.VISIBLE);
                            }
                            if (packageModel != null) {
                                setText();
                            }
                        } else {
                            // An empty list closes this screen and explains why, while a failed
                            // status closes it without a message. Parsing errors are only logged,
                            // leaving the summary unfilled.
                            onBack();
                            Toast.makeText(activity, getResources().getString(R.string.package_no_found), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        onBack();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getOrderKeyForRazorPayApi() {
        RequestParams params = new RequestParams();
        // Locale.US fixes the decimal separator, so a grandTotal of 350.0 is always sent as
        // "350.00" whatever the device locale is.
        params.put("amount", String.format(Locale.US, "%.02f", grandTotal));
        // Name, email and mobile are sent only when present and non-empty; the server response
        // supplies the key, order id and prefill values used by startPayment.
        if (AppConstant.getUserDetail(activity).getUserName() != null && !AppConstant.getUserDetail(activity).getUserName().isEmpty())
            params.put("name", AppConstant.getUserDetail(activity).getUserName());
        if (AppConstant.getUserDetail(activity).getUserEmail() != null && !AppConstant.getUserDetail(activity).getUserEmail().isEmpty())
            params.put("email", AppConstant.getUserDetail(activity).getUserEmail());
        if (AppConstant.getUserDetail(activity).getUserMobile() != null && !AppConstant.getUserDetail(activity).getUserMobile().isEmpty())
            params.put("mobile_no", AppConstant.getUserDetail(activity).getUserMobile());
        params.put("is_live", 1);

        WebApiHelper.callPostApi(activity, "get-order-key", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    if (statusModel.getStatus()) {
                        orderDataModel = statusModel.getOrderDataModel();
                        startPayment();

                    } else {
                        // On a failed status the server's message is shown and no checkout opens.
                        AppConstant.showToast(1, statusModel.getMessage(), getParentFragmentManager());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void startPayment() {
        // Nothing happens when the server gave no order or an empty order id; checkout needs that
        // id to tie the payment to the order.
        if (orderDataModel != null) {
            if (orderDataModel.getOrderId() != null && !orderDataModel.getOrderId().isEmpty()) {
                /**
                 * Instantiate Checkout
                 */
                Checkout checkout = new Checkout();
                // The checkout key comes from the order-key response rather than from the app.
                checkout.setKeyID(orderDataModel.getRazorpayId());

                /**
                 * Set your logo here
                 */
                checkout.setImage(R.mipmap.ic_launcher);

                /**
                 * Pass your payment options to the Razorpay Checkout as a JSONObject
                 */
                try {
                    JSONObject options = new JSONObject();

                    options.put("name", getResources().getString(R.string.app_name));
                    options.put("description", orderDataModel.getDescription());
                    options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
                    options.put("order_id", orderDataModel.getOrderId());
                    options.put("currency", "INR");
                    // The charged amount and prefill contact details are taken from the server's
                    // order data, not from grandTotal or the local profile.
                    options.put("amount", orderDataModel.getAmount());

                    JSONObject preFill = new JSONObject();
                    preFill.put("email", orderDataModel.getEmail());
                    preFill.put("contact", orderDataModel.getContactNumber());

                    options.put("prefill", preFill);

                    // Only netbanking and card are offered at checkout
                    JSONObject method = new JSONObject();
                    method.put("netbanking", "1");
                    method.put("card", "1");
                    method.put("upi", "0");
                    method.put("wallet", "0");
                    JSONObject jsonObjectMethod = new JSONObject();
                    jsonObjectMethod.put("method", method);

                    JSONObject jsonObjectCheckout = new JSONObject();
                    jsonObjectCheckout.put("checkout", jsonObjectMethod);

                    // The method switches are nested as options.checkout.method so the checkout
                    // reads them as display settings for the payment methods.
                    options.put("options", jsonObjectCheckout);
                    checkout.open(activity, options);
                } catch (Exception e) {
                    // A failure while building the options or opening checkout is reported in a
                    // toast together with the exception message.
                    Toast.makeText(getContext(), getString(R.string.error_in_payment) + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * data may be null only for a cash-on-delivery book order, because only the online branches
     * read it. The package flow always reads the signature and ids from it.
     */
    public void callApiForOrder(PaymentData data) {

        try {
            RequestParams params = new RequestParams();
            String url = "";

            // Book orders carry the delivery address, coordinates, geocoded city and pincode, and
            // all three totals.
            if (type.equalsIgnoreCase(strBook)) {
                url = AppConstant.PURCHASE_BOOK_API;
                params.put("order_address", bookingAddress);
                params.put("latitude", bookingLatitude);
                params.put("longitude", bookingLongitude);
                params.put("book_id", bookDataModel.getBookId());
                params.put("city", city);
                params.put("pincode", postalCode);
                params.put("discount_price", discountPrice);
                params.put("total_price", bookPrice);
                params.put("total_payable_amount", grandTotal);
                // Cash-on-delivery orders fill the payment fields with "-" so the same request
                // shape is sent either way.
                if (paymentType.equalsIgnoreCase("cod")) {
                    params.put("razorpay_response", "-");
                    params.put("razorpay_signature", "-");
                    params.put("razorpay_order_id", "-");
                    params.put("razorpay_payment_id", "-");
                } else {
                    params.put("razorpay_response", data.getData());
                    params.put("razorpay_signature", data.getSignature());
                    params.put("razorpay_order_id", data.getOrderId());
                    params.put("razorpay_payment_id", data.getPaymentId());
                }
                params.put("is_live", 1);
                params.put("pay_type", paymentType);


            } else if (type.equalsIgnoreCase(strPackage)) {
                // total_price here is the payable amount, because setText stored grandTotal back
                // into the package model.
                url = AppConstant.PURCHASE_PACKAGE_API;
                params.put("package_id", packageModel.getPackageId());
                params.put("total_price", packageModel.getPackagePrice());
                params.put("razorpay_signature", data.getSignature());
                params.put("razorpay_order_id", data.getOrderId());
                params.put("razorpay_payment_id", data.getPaymentId());
                params.put("is_live", 1);
            }

            WebApiHelper.callPostApi(activity, url, params, true, new CallBack() {
                @Override
                public void onResponse(String response) {
                    try {
                        StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                        if (statusModel.getStatus()) {
                            Toast.makeText(activity, statusModel.getMessage(), Toast.LENGTH_SHORT).show();
                            // For a book the back stack is popped twice, removing this screen and
                            // the one beneath it, before the success screen is shown; a package
                            // pops only this screen.
                            if (type.equalsIgnoreCase(strBook)) {
                                onBack();
                                onBack();
                                loadFragmentFromBottom(new PaymentSuccessFragment(bookDataModel, bookingAddress, type), "PaymentSuccessFragment");
                            } else if (type.equalsIgnoreCase(strPackage)) {
                                onBack();
                                loadFragmentFromBottom(new PaymentSuccessFragment(packageModel, type), "PaymentSuccessFragment");
                                // Screens still on the back stack are found by tag and asked to
                                // reload, and examsModel is marked paid, so they show the purchase
                                // without a manual refresh.
                                Fragment fragment = getParentFragmentManager().findFragmentByTag("DashboardFragment");
                                if (fragment != null) {
                                    ((DashboardFragment) fragment).callGetHomeDataApi(false);
                                }
                                examsModel.setPaid(true);
                                fragment = getParentFragmentManager().findFragmentByTag("ExamSubjectFragment");
                                if (fragment != null) {
                                    ((ExamSubjectFragment) fragment).callGetExamDataApi(false);
                                }
                            }
                        } else {
                            Toast.makeText(activity, statusModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // A response that cannot be parsed gets a generic toast, while a failed
                        // status shows the server's own message.
                        Toast.makeText(activity, "Problem in APICALL", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
