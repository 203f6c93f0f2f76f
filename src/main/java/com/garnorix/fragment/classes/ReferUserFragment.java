/*
 * Shows the users a player referred as a two-column grid, with a shimmer placeholder while loading
 * and a search box that narrows the grid by name. initView starts the shimmer and, when online,
 * asks the server for the list; the response callback stores it in list_refer_user, shows either
 * the grid or the empty view, and creates the adapter. The adapter keeps its own copy of the
 * loaded users and rewrites list_refer_user in place on every search edit, so the grid always
 * draws from that one shared list.
 */
package com.garnorix.fragment.classes;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ReferralUserModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReferUserFragment extends BaseFragment {
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.rvUser)
    RecyclerView rvUser;
    @BindView(R.id.rel_data_view)
    RelativeLayout rel_data_view;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    private UserAdapter userAdapter;
    /**
     * Shared by the fragment and the adapter: the response replaces it, filterUser clears and
     * refills it, and onBindViewHolder and getItemCount read it.
     */
    List<ReferralUserModel> list_refer_user;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_user, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Replaced by the server's list once a successful response arrives.
        list_refer_user=new ArrayList<>();
        // Two cells per row.
        rvUser.setLayoutManager(new GridLayoutManager(activity, 2));

        // The shimmer is hidden in the success branch of the response and on an unreadable one.
        // When offline, no request is made and the empty view shows.
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();

        if (AppConstant.isOnline(activity)) {
            getReferralUserApi();
        } else {
            showNoData();
        }

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once the referral list has loaded
                if (userAdapter != null) {
                    userAdapter.filterUser(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.linearClearSearch)
    void clearSearchClick() {
        // Clearing fires onTextChanged with an empty string, and filterUser then restores every
        // user; a box that is already empty is left alone.
        if (!edt_search.getText().toString().isEmpty())
            edt_search.setText("");
    }

    @Override
    public void onBack() {

    }

    /**
     * A false status shows the server message. A parse exception or a null user list stops the
     * shimmer and shows the empty view.
     */
    public void getReferralUserApi() {
        WebApiHelper.callGetApi(activity, "get-referral-user", false, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    // Gson fills StatusModel from the JSON body, and a malformed body throws into
                    // the catch below.
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    if (statusModel.getStatus()) {
                        // The adapter copies this list as its unfiltered source, so it must be
                        // assigned before the adapter is created below.
                        list_refer_user = statusModel.getReferralUserList();

                        shimmerViewContainer.setVisibility(View.GONE);
                        shimmerViewContainer.stopShimmer();
                        rel_data_view.setVisibility(View.VISIBLE);

                        // With zero users the grid is hidden and the empty view shown, but an
                        // adapter is still created and set.
                        if (list_refer_user.size() > 0) {
                            rvUser.setVisibility(View.VISIBLE);
                            linearNoData.setVisibility(View.GONE);

                        } else {
                            rvUser.setVisibility(View.GONE);
                            linearNoData.setVisibility(View.VISIBLE);
                        }

                        // Each successful response builds a new adapter, which takes a fresh copy
                        // of the current list.
                        userAdapter = new UserAdapter();
                        rvUser.setAdapter(userAdapter);
                    } else {
                        showToast(1, statusModel.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showNoData();
                }
            }
        });
    }

    /**
     * Feeds list_refer_user to the grid rows, and filterUser changes which users that list holds.
     */
    class UserAdapter extends RecyclerView.Adapter<UserAdapter.ItemHolder> {
        // Full copy of the loaded users, used to rebuild the shown list while filtering
        List<ReferralUserModel> filterList;

        public UserAdapter() {
            filterList = new ArrayList<>();
            // The copy is needed because filterUser clears list_refer_user; without it the loaded
            // users would be lost after the first search.
            filterList.addAll(list_refer_user);
        }
        
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_refer_user, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UserAdapter.ItemHolder holder, int position) {
            // Reads the shared, possibly filtered list, so positions follow the current search
            // result.
            ReferralUserModel item_model = list_refer_user.get(position);

            Glide.with(activity).load(item_model.getUserProfile())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imgUser);

            holder.txt_user_name.setText(item_model.getUserName());
            // Appending an empty string turns the played count into a String for setText.
            holder.txtTotalPlayedQuiz.setText(item_model.getTotalPlayed()+"");
        }

        @Override
        public int getItemCount() {
            return list_refer_user.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_user)
            CircleImageView imgUser;
            @BindView(R.id.txt_user_name)
            TextView txt_user_name;
            @BindView(R.id.txtTotalPlayedQuiz)
            TextView txtTotalPlayedQuiz;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Fills imgUser, txt_user_name and txtTotalPlayedQuiz from the row view.
                ButterKnife.bind(this, itemView);
            }
        }
        
        /**
         * Matching is a case-insensitive substring test on trimmed text: " BoOk " becomes "book",
         * which keeps a user named "Bookworm" and drops "Reader". Users with a null name never
         * match a non-empty filter, and an empty filter restores every user from filterList.
         */
        public void filterUser(String filterText){
            filterText = filterText.toLowerCase().trim();
            list_refer_user.clear();
            if (filterText.isEmpty()) {
                list_refer_user.addAll(filterList);
            } else {
                for (ReferralUserModel model : filterList) {
                    if (model.getUserName()!=null) {
                        if (model.getUserName().toLowerCase().trim().contains(filterText)) {
                            list_refer_user.add(model);
                        }
                    }
                }
            }
            // All rows are redrawn, because any number of users may have been added or removed.
            notifyDataSetChanged();
        }
    }

    /** Stops the shimmer placeholder and shows the empty view. */
    private void showNoData() {
        shimmerViewContainer.setVisibility(View.GONE);
        shimmerViewContainer.stopShimmer();
        rel_data_view.setVisibility(View.VISIBLE);
        linearNoData.setVisibility(View.VISIBLE);
    }
}
