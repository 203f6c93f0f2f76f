/*
 * Shows purchase history in a Books tab and an exam Package tab, each with its own RecyclerView
 * over a shared row layout. Choosing a tab sets type, dims the other tab's header and shows the
 * matching list. When online it also posts type to the purchase list API. The response callback
 * replaces listPurchase and builds a fresh adapter for whichever tab type names at that moment, or
 * shows the no-data panel when no rows come back. Each adapter copies the reference to
 * listPurchase when it is built; book rows get a delivery status badge and package rows an expiry
 * line.
 */
package com.garnorix.fragment.profile;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.PurchaseModel;
import com.garnorix.model.StatusModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen listing the user's purchases in two tabs, books and exam packages. A tab's list
 * is fetched again each time the tab is chosen.
 */
public class PurchaseHistoryFragment extends BaseFragment {
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.relativeBooks)
    RelativeLayout relativeBooks;
    @BindView(R.id.txtBooks)
    TextView txtBooks;
    @BindView(R.id.viewBooks)
    View viewBooks;
    @BindView(R.id.relativePackage)
    RelativeLayout relativePackage;
    @BindView(R.id.txtPackage)
    TextView txtPackage;
    @BindView(R.id.viewPackage)
    View viewPackage;
    @BindView(R.id.rvPurchaseBook)
    RecyclerView rvPurchaseBook;
    @BindView(R.id.rvPurchasePackage)
    RecyclerView rvPurchasePackage;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    /**
     * Holds "Book" or "Exam" once a tab has been chosen; it is sent as the request's type
     * parameter and read again in the callback to pick the list to fill.
     */
    String type = "";
    /**
     * Replaced whole on each successful response. Each adapter keeps the list it was created with,
     * so a tab whose list is shown again keeps its own rows until its answer comes.
     */
    List<PurchaseModel> listPurchase;
    /**
     * Replaced by a new instance on every non-empty response for the Books tab; rvPurchaseBook
     * holds the current one.
     */
    PurchaseBooksAdapter purchaseBooksAdapter;
    PurchasePackageAdapter purchasePackageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_history, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        listPurchase = new ArrayList<>();
        AppConstant.setGradientText(txtHeader, getString(R.string.purchase_history), activity);
        rvPurchaseBook.setLayoutManager(new LinearLayoutManager(activity));
        rvPurchasePackage.setLayoutManager(new LinearLayoutManager(activity));
        // Opens on the Books tab and starts its fetch, as if the tab had been tapped.
        onBooksClick();
    }

    @Override
    @OnClick({R.id.linearBack})
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick({R.id.relativeBooks})
    public void onBooksClick() {
        type = "Book";
        // Example: 1.0f and 0.4f leave the Books label and underline fully opaque and fade the
        // Package ones to 40%.
        changeColorsView(1.0f, 0.4f);
        // Only swaps which list is shown; the no-data panel keeps its last state and is hidden
        // again only by a response that has rows.
        changeDataVisibility(0);
        // Offline, no request is made and the shown list keeps the rows of its last adapter, if it
        // has one.
        if (AppConstant.isOnline(activity)) {
            getPurchaseHistoryApi();
        }
    }

    @OnClick({R.id.relativePackage})
    public void onPackageClick() {
        type = "Exam";
        changeColorsView(0.4f, 1f);
        changeDataVisibility(1);
        if (AppConstant.isOnline(activity)) {
            getPurchaseHistoryApi();
        }
    }

    /**
     * Alpha goes on each tab's label and its underline view together, so both parts of a tab fade
     * as one.
     */
    private void changeColorsView(float alphaBooks, float alphaPackage) {
        txtBooks.setAlpha(alphaBooks);
        viewBooks.setAlpha(alphaBooks);
        txtPackage.setAlpha(alphaPackage);
        viewPackage.setAlpha(alphaPackage);
    }

    /**
     * Index 0 shows the books list and 1 the package list; any other value changes nothing.
     */
    private void changeDataVisibility(int index) {
        switch (index) {
            case 0:
                rvPurchaseBook.setVisibility(View.VISIBLE);
                rvPurchasePackage.setVisibility(View.GONE);
                break;
            case 1:
                rvPurchaseBook.setVisibility(View.GONE);
                rvPurchasePackage.setVisibility(View.VISIBLE);
                break;
        }
    }

    void getPurchaseHistoryApi() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        // The callback reads type when the answer arrives, not when the request was sent, so the
        // rows go to whichever tab is chosen at that moment.
        WebApiHelper.callPostApi(activity, AppConstant.GET_MY_PURCHASE_LIST_API, params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    // A parse failure lands in the catch and only prints the trace. The screen is
                    // left as it was.
                    StatusModel model = new Gson().fromJson(response, StatusModel.class);
                    // A false status leaves the lists, adapters and no-data panel as they were.
                    if (model.getStatus()) {
                        listPurchase = new ArrayList<>();
                        listPurchase = model.getPurchaseList();
                        // An empty or missing result hides both lists and shows the no-data panel,
                        // whichever tab is active.
                        if (listPurchase != null && listPurchase.size() > 0) {
                            // Only the chosen tab's list is shown and given a new adapter; the
                            // other list keeps its adapter and visibility.
                            if (type.equalsIgnoreCase("Book")) {
                                rvPurchaseBook.setVisibility(View.VISIBLE);
                                linearNoData.setVisibility(View.GONE);
                                // The adapter is built after listPurchase has been replaced, so
                                // its list field takes this response's rows.
                                purchaseBooksAdapter = new PurchaseBooksAdapter();
                                rvPurchaseBook.setAdapter(purchaseBooksAdapter);
                            } else if (type.equalsIgnoreCase("Exam")) {
                                rvPurchasePackage.setVisibility(View.VISIBLE);
                                linearNoData.setVisibility(View.GONE);
                                purchasePackageAdapter = new PurchasePackageAdapter();
                                rvPurchasePackage.setAdapter(purchasePackageAdapter);
                            }
                        } else {
                            rvPurchaseBook.setVisibility(View.GONE);
                            rvPurchasePackage.setVisibility(View.GONE);
                            linearNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    class PurchaseBooksAdapter extends RecyclerView.Adapter<PurchaseBooksAdapter.ItemHolder> {
        /**
         * Taken once at construction and never refreshed; adapters are built only after the
         * callback has checked that listPurchase is non-null and has rows, so getItemCount gets a
         * non-null list.
         */
        final List<PurchaseModel> list = listPurchase;

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both adapters inflate the same row layout and differ only in which views they fill,
            // show or hide.
            View view = LayoutInflater.from(activity).inflate(R.layout.row_purchase_history, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            PurchaseModel model = list.get(position);
            // Visibility is set on each bind rather than left to the layout's defaults, so every
            // book row shows the badge and reference id and hides the detail line.
            holder.txt_delivery_status.setVisibility(View.VISIBLE);
            // Example: a book named Algebra with the on_date string "on" yields two lines,
            // "Algebra Book " and then "on " followed by the creation date as AppConstant formats
            // it.
            holder.txt_title.setText(model.getBookName() + " Book \n" + getResources().getString(R.string.on_date) + " " + AppConstant.getddmmyyyyDate(model.getCreatedDate()));
            holder.txt_amt.setText(getResources().getString(R.string.ruppe) + model.getTotalPayableAmount());
            holder.txt_detail.setVisibility(View.GONE);
            holder.txt_ref_id.setVisibility(View.VISIBLE);
            holder.txt_ref_id.setText(getString(R.string.ref_id) + ": " + model.getRazorpayPaymentId());
            // txt_date is used here for the delivery address, not a date.
            holder.txt_date.setText(getString(R.string.delivery_address) + " : " + model.getOrderAddress());


            // Status codes map as 0 to pending, 1 to one_way and 2 to delivered, each with its own
            // badge colour; any other code leaves the text and colour the recycled holder last
            // had.
            if (model.getDeliveryStatus().equalsIgnoreCase("0")) {
                holder.txt_delivery_status.setText(getString(R.string.pending));
                // mutate gives this row's background its own state, so setting the colour does not
                // recolour other rows that share the drawable; the cast needs the badge background
                // to be a GradientDrawable.
                GradientDrawable statusBackground = (GradientDrawable) holder.txt_delivery_status.getBackground().mutate();
                statusBackground.setColor(getResources().getColor(R.color.color1));
            } else if (model.getDeliveryStatus().equalsIgnoreCase("1")) {
                holder.txt_delivery_status.setText(getString(R.string.one_way));
                GradientDrawable statusBackground = (GradientDrawable) holder.txt_delivery_status.getBackground().mutate();
                statusBackground.setColor(getResources().getColor(R.color.skip));
            } else if (model.getDeliveryStatus().equalsIgnoreCase("2")) {
                holder.txt_delivery_status.setText(getString(R.string.delivered));
                GradientDrawable statusBackground = (GradientDrawable) holder.txt_delivery_status.getBackground().mutate();
                statusBackground.setColor(getResources().getColor(R.color.green));
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_title)
            TextView txt_title;
            @BindView(R.id.txt_detail)
            TextView txt_detail;
            @BindView(R.id.txt_date)
            TextView txt_date;
            @BindView(R.id.txt_amt)
            TextView txt_amt;
            @BindView(R.id.txt_ref_id)
            TextView txt_ref_id;
            @BindView(R.id.txt_delivery_status)
            TextView txt_delivery_status;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Binds through the generated ItemHolder_ViewBinding class, which fills the six
                // fields above.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    class PurchasePackageAdapter extends RecyclerView.Adapter<PurchasePackageAdapter.ItemHolder> {
        final List<PurchaseModel> list = listPurchase;

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_purchase_history, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            PurchaseModel model = list.get(position);
            // Example: title Annual Plan with package Gold shows "Annual Plan(Gold)", with no
            // space before the bracket.
            holder.txt_title.setText(model.getPurchaseTitle() + "(" + model.getPackageName() + ")");
            holder.txt_amt.setText(getResources().getString(R.string.ruppe) + model.getTotalPrice());
            holder.txt_detail.setText(model.getPackageDescription());
            holder.txt_date.setText(getString(R.string.exp) + ": " + AppConstant.dateYYYYToDD(model.getExpiryDate()));
            holder.txt_ref_id.setVisibility(View.VISIBLE);
            holder.txt_ref_id.setText(getString(R.string.ref_id) + ": " + model.getRazorpayPaymentId());
            holder.txt_delivery_status.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_title)
            TextView txt_title;
            @BindView(R.id.txt_detail)
            TextView txt_detail;
            @BindView(R.id.txt_date)
            TextView txt_date;
            @BindView(R.id.txt_amt)
            TextView txt_amt;
            @BindView(R.id.txt_ref_id)
            TextView txt_ref_id;
            @BindView(R.id.txt_delivery_status)
            TextView txt_delivery_status;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
