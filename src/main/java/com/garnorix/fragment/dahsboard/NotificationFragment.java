/*
 * Shows the user's notifications. initView sets the header and an empty list and, when online,
 * calls getNotificationApi. The callback parses the response into StatusModel, replaces the list
 * when the server sends one, and then shows either the RecyclerView with a new NotificationAdapter
 * or the no-data text. The adapter reads the fragment's list_notification on every bind. A server
 * status of false turns into an error toast, and any exception in the callback is only logged.
 */
package com.garnorix.fragment.dahsboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garnorix.model.NotificationsModel;
import com.garnorix.model.StatusModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's notifications from "get-notifications", newest as the server orders them, with
 * a text in their place when there are none.
 */
public class NotificationFragment extends BaseFragment {
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    /**
     * Replaced wholesale by the server's list; the adapter always reads this field, not a copy.
     */
    List<NotificationsModel> list_notification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_notification, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // The header text comes from the notifications string resource, drawn with a gradient by
        // AppConstant.
        AppConstant.setGradientText(txtHeader, getResources().getString(R.string.notifications), activity);
        // The empty list means that a success response without a list shows txtNoData rather than
        // throwing.
        list_notification = new ArrayList<>();
        rvNotification.setLayoutManager(new LinearLayoutManager(activity));
        // When offline, nothing is requested and no message is shown; the views stay as the layout
        // defines them.
        if (AppConstant.isOnline(activity)) {
            getNotificationApi();
        }
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    void getNotificationApi() {
        // The request carries empty RequestParams, so which notifications come back is decided on
        // the server side.
        WebApiHelper.callPostApi(activity, "get-notifications", new RequestParams(), true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // A false status shows the server's message as an error toast (type 1) and
                    // leaves the views unchanged.
                    if (statusModel.getStatus()) {
                        // A null list keeps the previous list; on the first call that is the empty
                        // one from initView.
                        if (statusModel.getNotifications_list() != null) {
                            list_notification = statusModel.getNotifications_list();
                        }
                        // Example: zero items hide the RecyclerView and show txtNoData; three
                        // items show the list and bind three rows.
                        if (list_notification.size() > 0) {
                            rvNotification.setVisibility(View.VISIBLE);
                            txtNoData.setVisibility(View.GONE);
                            // A new adapter is set on each successful response, so no change
                            // notification is needed.
                            rvNotification.setAdapter(new NotificationAdapter());
                        } else {
                            rvNotification.setVisibility(View.GONE);
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors and exceptions from the view updates are only printed; the
                    // screen stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An inner class, so it reads the fragment's activity and list_notification directly.
     */
    class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_notification, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // The position indexes the current list_notification, which matches getItemCount
            // because both read the same field.
            NotificationsModel model = list_notification.get(position);
            holder.txtTitle.setText(model.getTitle());
            holder.txtMessage.setText(model.getMessage());
            // createdAt is passed as received to AppConstant.getTimesAgo, which turns it into the
            // relative-time text.
            holder.txtTime.setText(AppConstant.getTimesAgo(model.getCreatedAt()));
        }

        @Override
        public int getItemCount() {
            return list_notification.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtMessage)
            TextView txtMessage;
            @BindView(R.id.txtTime)
            TextView txtTime;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Binding in the constructor runs once per created holder; recycled holders keep
                // their views.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
