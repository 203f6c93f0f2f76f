/*
 * Shows a list of plan packages and, depending on the type argument, either sells a package
 * through a Razorpay checkout or hands the chosen row back to a PurchaseFragment. In 'all' mode
 * initView fetches the list from the server through getAllPlanApi; in 'Standard' mode it shows the
 * list passed to the constructor. In 'all' mode a row click stores the package in model,
 * getOrderKeyForRazorPayApi asks the server for an order, startPayment opens checkout with that
 * order, and callApiForOrder sends the payment result to record the purchase. The adapter reads
 * the fragment's listPackage, type and isClassesReferral fields directly.
 */
package com.garnorix.fragment.plans;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.dahsboard.PaymentSuccessFragment;
import com.garnorix.fragment.dahsboard.PurchaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.CustomPackageModel;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.OrderDataModel;
import com.garnorix.model.StatusModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class PlansFragment extends BaseFragment {

    @BindView(R.id.txtPlans)
    TextView txtPlans;
    @BindView(R.id.rvPlans)
    RecyclerView rvPlans;
    @BindView(R.id.linNoData)
    LinearLayout linNoData;
    @BindView(R.id.linearBack)
    LinearLayout linearBack;

    PlanAdapter planAdapter;
    List<CustomPackageModel> listPackage;
    String type = "";
    ExamsModel examsModel;
    OrderDataModel orderDataModel;

    public PlansFragment() {
    }

    /**
     * Saving type in the arguments lets onCreate restore it when the system recreates the
     * fragment, where only the no-argument constructor runs.
     */
    public PlansFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Used for 'Standard' mode; listPackage must be non-null, since it is copied into the
     * arguments below.
     */
    public PlansFragment(String type, List<CustomPackageModel> listPackage, ExamsModel examsModel) {
        this.type = type;
        this.listPackage = new ArrayList<>();
        this.listPackage = listPackage;
        this.examsModel = examsModel;
        Bundle args = new Bundle();
        args.putString("type", type);
        // The list is copied into an ArrayList because putSerializable needs a Serializable value,
        // which the List type does not guarantee; putSerializable also accepts examsModel, so
        // ExamsModel is Serializable.
        args.putSerializable("listPackage", new ArrayList<>(listPackage));
        args.putSerializable("examsModel", examsModel);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what the constructors stored; keys that were never put give null, so with the
        // type-only constructor listPackage and examsModel end up null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            listPackage = (List<CustomPackageModel>) getArguments().getSerializable("listPackage");
            examsModel = (ExamsModel) getArguments().getSerializable("examsModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_plans, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtPlans, getResources().getString(R.string.alankars_plans), activity);
        rvPlans.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        // Matching ignores case; a type other than 'all' or 'Standard' leaves the screen with no
        // adapter set.
        if (type.equalsIgnoreCase("all")) {
            linearBack.setVisibility(View.GONE);
            // Starts empty; getAllPlanApi replaces it when the server answers.
            listPackage = new ArrayList<>();
            // When offline nothing is requested, and the list and the empty view keep their layout
            // visibility.
            if (AppConstant.isOnline(activity)) {
                getAllPlanApi();
            }
        } else if (type.equalsIgnoreCase("Standard")) {
            linearBack.setVisibility(View.VISIBLE);
            // Relies on the list given to the three-argument constructor; the adapter is attached
            // only when that list has at least one entry.
            if (listPackage.size() > 0) {
                linNoData.setVisibility(View.GONE);
                rvPlans.setVisibility(View.VISIBLE);
                planAdapter = new PlanAdapter();
                rvPlans.setAdapter(planAdapter);
                AppConstant.runLayoutAnimation(rvPlans);
            } else {
                linNoData.setVisibility(View.VISIBLE);
                rvPlans.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The back row's click reaches this method through the view binding; it is also called after a
     * purchase succeeds and after a 'Standard' row is picked.
     */
    @OnClick(R.id.linearBack)
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Set from each successful getAllPlanApi response and read in onBindViewHolder to choose
     * between the discounted and the plain price display; it stays false in 'Standard' mode,
     * because initView fetches only in 'all' mode.
     */
    boolean isClassesReferral = false;

    /*
     * get custom package list
     */
    public void getAllPlanApi() {
        RequestParams params = new RequestParams();
        // Since initView calls this only in 'all' mode, std_id is 0 there; the 'standard' branch
        // needs examsModel to be non-null.
        if (type.equalsIgnoreCase("all")) {
            params.put("std_id", 0);
        } else if (type.equalsIgnoreCase("standard")) {
            params.put("std_id", examsModel.getStdId());
        }
        WebApiHelper.callPostApi(activity, AppConstant.GET_CUSTOM_PACKAGE_API, params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    if (statusModel.getStatus()) {
                        // The response list replaces the field, and a fresh adapter is attached so
                        // the rows are rebuilt from it.
                        listPackage = statusModel.getPackageList();
                        isClassesReferral = statusModel.isClassesReferral();
                        // A null package list throws here and is swallowed by the catch below,
                        // which leaves the screen unchanged.
                        if (listPackage.size() > 0) {
                            linNoData.setVisibility(View.GONE);
                            rvPlans.setVisibility(View.VISIBLE);
                            planAdapter = new PlanAdapter();
                            rvPlans.setAdapter(planAdapter);
                            AppConstant.runLayoutAnimation(rvPlans);
                        } else {
                            linNoData.setVisibility(View.VISIBLE);
                            rvPlans.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * get Razorpay order key for the selected package
     */
    public void getOrderKeyForRazorPayApi() {
        RequestParams params = new RequestParams();
        // Locale.US keeps a dot as the decimal separator whatever the device locale; e.g. a price
        // of 499.5 is sent as "499.50". model must already hold the clicked package, which the row
        // click sets.
        String amount = String.format(Locale.US, "%.02f", model.getPackagePrice());
        params.put("amount", amount);

        // Name, email and mobile are sent only when they are present and non-empty.
        if (AppConstant.getUserDetail(activity).getUserName() != null && !AppConstant.getUserDetail(activity).getUserName().isEmpty()) {
            params.put("name", AppConstant.getUserDetail(activity).getUserName());
        }
        if (AppConstant.getUserDetail(activity).getUserEmail() != null && !AppConstant.getUserDetail(activity).getUserEmail().isEmpty()) {
            params.put("email", AppConstant.getUserDetail(activity).getUserEmail());
        }
        if (AppConstant.getUserDetail(activity).getUserMobile() != null && !AppConstant.getUserDetail(activity).getUserMobile().isEmpty()) {
            params.put("mobile_no", AppConstant.getUserDetail(activity).getUserMobile());
        }
        params.put("is_live", 1);

        WebApiHelper.callPostApi(activity, "get-order-key", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel orderKeyModel = new Gson().fromJson(response, StatusModel.class);
                    // On success the order data is kept in orderDataModel, which startPayment
                    // reads next.
                    if (orderKeyModel.getStatus()) {
                        orderDataModel = orderKeyModel.getOrderDataModel();
                        startPayment();
                    } else {
                        AppConstant.showToast(1, orderKeyModel.getMessage(), getParentFragmentManager());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void startPayment() {
        // Checkout opens only when an order with a non-empty order id was received; otherwise this
        // call does nothing.
        if (orderDataModel != null) {
            if (orderDataModel.getOrderId() != null && !orderDataModel.getOrderId().isEmpty()) {
                Checkout checkout = new Checkout();
                checkout.setKeyID(orderDataModel.getRazorpayId());
                checkout.setImage(R.mipmap.ic_launcher);
                try {
                    JSONObject options = new JSONObject();
                    options.put("name", getResources().getString(R.string.app_name));
                    options.put("description", orderDataModel.getDescription());
                    options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
                    options.put("order_id", orderDataModel.getOrderId());
                    options.put("currency", "INR");
                    // The charged amount comes from the server's order data, not from model's
                    // price.
                    options.put("amount", orderDataModel.getAmount());
                    JSONObject prefill = new JSONObject();
                    prefill.put("email", orderDataModel.getEmail());
                    prefill.put("contact", orderDataModel.getContactNumber());
                    options.put("prefill", prefill);

                    // Enabled payment methods
                    JSONObject method = new JSONObject();
                    method.put("netbanking", "1");
                    method.put("card", "1");
                    method.put("upi", "0");
                    method.put("wallet", "0");

                    // The payment method flags end up nested as options.checkout.method in the
                    // object passed to open.
                    JSONObject jsonObjectMethod = new JSONObject();
                    jsonObjectMethod.put("method", method);
                    JSONObject jsonObjectCheckout = new JSONObject();
                    jsonObjectCheckout.put("checkout", jsonObjectMethod);
                    options.put("options", jsonObjectCheckout);

                    checkout.open(activity, options);

                } catch (Exception e) {
                    // Any error while building the JSON or opening checkout is shown as a toast
                    // with its message instead of being thrown.
                    Toast.makeText(getContext(), getString(R.string.error_in_payment) + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Package picked by the latest row click in 'all' mode; getOrderKeyForRazorPayApi and
     * callApiForOrder both read it, so a click must come before either call.
     */
    CustomPackageModel model;
    /**
     * Adapter position of that click.
     */
    int clickPosition = 0;

    /*
     * create order API
     * */
    public void callApiForOrder(PaymentData paymentData) {
        // The outer try catches failures while the request is built, such as a null model or
        // paymentData.
        try {
            RequestParams params = new RequestParams();
            // total_price is the package price, which onBindViewHolder has already lowered to the
            // discounted value when isClassesReferral is set; the signature and the two ids come
            // from paymentData.
            params.put("package_id", model.getPackageId());
            params.put("total_price", model.getPackagePrice());
            params.put("razorpay_signature", paymentData.getSignature());
            params.put("razorpay_order_id", paymentData.getOrderId());
            params.put("razorpay_payment_id", paymentData.getPaymentId());
            params.put("is_live", 1);
            WebApiHelper.callPostApi(activity, AppConstant.PURCHASE_PACKAGE_API, params, true, new CallBack() {
                @Override
                public void onResponse(String response) {
                    try {
                        StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                        if (statusModel.getStatus()) {

                            // On success this fragment is popped first, and the success screen is
                            // then loaded with the purchased package.
                            onBack();
                            loadFragmentFromBottom(new PaymentSuccessFragment(model, "package"), "PaymentSuccessFragment");

                            Toast.makeText(activity, statusModel.getMessage(), Toast.LENGTH_SHORT).show();


                        } else {
                            Toast.makeText(activity, statusModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A response that fails to parse shows a generic toast.
                        Toast.makeText(activity, "Problem in APICALL", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Plans Adapter Class
     */
    public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

        @NonNull
        @Override
        public PlanAdapter.PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated from row_item_plans, whose views PlanViewHolder binds.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_item_plans, parent, false);
            return new PlanViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlanAdapter.PlanViewHolder holder, int position) {

            // This local model shadows the fragment's field; the click handler assigns the field
            // explicitly.
            CustomPackageModel model = listPackage.get(position);
            // Colors repeat by position modulo the palette size; with four colors, position 5 gets
            // the color at index 1.
            holder.card_view.setCardBackgroundColor(AppConstant.softColors3[position % AppConstant.softColors3.length]);
            holder.txt_package_name.setText(model.getPackageName());
            holder.txt_description.setText(model.getPackageDescription());

            // The duration code picks the unit, singular when the count is 1; e.g. 'm' with 6
            // gives the valid-till label, 6 and the plural month string. A code other than y, m or
            // d leaves whatever text the recycled row already had.
            if (model.getDurationType().equalsIgnoreCase("y")) {
                if (model.getPackageDay() == 1) {
                    holder.txt_valid_till.setText(getString(R.string.valid_till) + " " + model.getPackageDay() + " " + getString(R.string.year));
                } else {
                    holder.txt_valid_till.setText(getString(R.string.valid_till) + " " + model.getPackageDay() + " " + getString(R.string.years));
                }
            } else if (model.getDurationType().equalsIgnoreCase("m")) {
                if (model.getPackageDay() == 1) {
                    holder.txt_valid_till.setText(getString(R.string.valid_till) + " " + model.getPackageDay() + " " + getString(R.string.month));
                } else {
                    holder.txt_valid_till.setText(getString(R.string.valid_till) + " " + model.getPackageDay() + " " + getString(R.string.months));
                }
            } else if (model.getDurationType().equalsIgnoreCase("d")) {
                if (model.getPackageDay() == 1) {
                    holder.txt_valid_till.setText(getString(R.string.valid_till) + " " + model.getPackageDay() + " " + getString(R.string.day));
                } else {
                    holder.txt_valid_till.setText(getString(R.string.valid_till) + " " + model.getPackageDay() + " " + getString(R.string.days));
                }
            }

            // Reset to visible first because a recycled row may have been hidden; it is hidden
            // again when the extra count is 0, and an unknown code keeps the old text.
            holder.txtExtra.setVisibility(View.VISIBLE);
            if (model.getExtraDurationType().equalsIgnoreCase("y")) {
                if (model.getExtraValidDay() == 0) {
                    holder.txtExtra.setVisibility(View.GONE);
                } else {
                    if (model.getExtraValidDay() == 1) {
                        holder.txtExtra.setText(" + " + getString(R.string.extra) + " " + model.getExtraValidDay() + " " + getString(R.string.year));
                    } else {
                        holder.txtExtra.setText(" + " + getString(R.string.extra) + " " + model.getExtraValidDay() + " " + getString(R.string.years));
                    }
                }
            } else if (model.getExtraDurationType().equalsIgnoreCase("m")) {
                if (model.getExtraValidDay() == 0) {
                    holder.txtExtra.setVisibility(View.GONE);
                } else {
                    if (model.getExtraValidDay() == 1) {
                        holder.txtExtra.setText(" + " + getString(R.string.extra) + " " + model.getExtraValidDay() + " " + getString(R.string.month));
                    } else {
                        holder.txtExtra.setText(" + " + getString(R.string.extra) + " " + model.getExtraValidDay() + " " + getString(R.string.months));
                    }
                }
            } else if (model.getExtraDurationType().equalsIgnoreCase("d")) {
                if (model.getExtraValidDay() == 0) {
                    holder.txtExtra.setVisibility(View.GONE);
                } else {
                    if (model.getExtraValidDay() == 1) {
                        holder.txtExtra.setText(" + " + getString(R.string.extra) + " " + model.getExtraValidDay() + " " + getString(R.string.day));
                    } else {
                        holder.txtExtra.setText(" + " + getString(R.string.extra) + " " + model.getExtraValidDay() + " " + getString(R.string.days));
                    }
                }
            }

            if (isClassesReferral) {
                // With a full price of 1000 and 20 percent, the discount is 200 and the discounted
                // price is 800.
                double disAmount = model.getFullPrice() * model.getDiscountPercentage() / 100;
                double discountedPrice = model.getFullPrice() - disAmount;

                holder.txtDiscount.setVisibility(View.VISIBLE);
                holder.txt_discount_price.setVisibility(View.VISIBLE);

                holder.txt_discount_price.setText(getString(R.string.ruppe)+ AppConstant.roundTwoDecimals(discountedPrice));

                holder.txtDiscount.setText(getString(R.string.classes_discount)+" : "+
                        AppConstant.roundTwoDecimals(model.getDiscountPercentage()) + "%");


                holder.txt_buy_price.setText(getString(R.string.ruppe)+AppConstant.roundTwoDecimals(model.getFullPrice()));
                // The full price is struck through by adding the flag to the existing paint flags.
                holder.txt_buy_price.setPaintFlags(holder.txt_buy_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Writes the discounted price back into the model so the order and purchase
                // requests charge it; the value is recomputed from the full price on every bind,
                // so repeated binds give the same result.
                model.setPackagePrice(discountedPrice);
            }else{
                // Without a referral only the package price is shown.
                holder.txt_buy_price.setText(getString(R.string.ruppe) + AppConstant.roundTwoDecimals(model.getPackagePrice()));
                holder.txtDiscount.setVisibility(View.GONE);
            }

            // Rows in 'all' mode show the buy-now area; other modes show just the price text.
            if (type.equalsIgnoreCase("all")) {
                holder.lin_buy_now_view.setVisibility(View.VISIBLE);
                holder.txtPrice.setVisibility(View.GONE);
            } else {
                holder.lin_buy_now_view.setVisibility(View.GONE);
                holder.txtPrice.setVisibility(View.VISIBLE);
                holder.txtPrice.setText(getString(R.string.ruppe) + model.getPackagePrice());
            }


            // position and model are captured when the row is bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In 'all' mode the package is remembered and an order is requested if online;
                    // in 'Standard' mode the fragment pops itself and passes the position to the
                    // PurchaseFragment found by tag, if there is one.
                    if (type.equalsIgnoreCase("all")) {
                        clickPosition = position;
                        PlansFragment.this.model = model;
                        if (AppConstant.isOnline(activity))
                            getOrderKeyForRazorPayApi();
                    } else if (type.equalsIgnoreCase("Standard")) {
                        onBack();
                        Fragment fragment = getParentFragmentManager().findFragmentByTag("PurchaseFragment");
                        if (fragment != null) {
                            ((PurchaseFragment) fragment).setPackage(position);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // listPackage is non-null whenever the adapter is attached, since both places that
            // attach it check its size first.
            return listPackage.size();
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor through the matching view
         * binding class.
         */
        public class PlanViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.card_view)
            CardView card_view;
            @BindView(R.id.lin_main)
            LinearLayout lin_main;
            @BindView(R.id.txt_package_name)
            TextView txt_package_name;
            @BindView(R.id.txt_point)
            TextView txt_point;
            @BindView(R.id.txt_description)
            TextView txt_description;
            @BindView(R.id.txt_valid_till)
            TextView txt_valid_till;
            @BindView(R.id.txtExtra)
            TextView txtExtra;
            @BindView(R.id.txtDiscount)
            TextView txtDiscount;
            @BindView(R.id.txtPrice)
            TextView txtPrice;
            @BindView(R.id.txt_discount_price)
            TextView txt_discount_price;
            @BindView(R.id.txt_buy_price)
            TextView txt_buy_price;
            @BindView(R.id.lin_buy_now_view)
            LinearLayout lin_buy_now_view;

            public PlanViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
