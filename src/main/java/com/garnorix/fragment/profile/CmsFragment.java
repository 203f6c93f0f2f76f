/*
 * Displays one content page that is held on the server. The page key comes through the arguments.
 * initView sets the gradient title from the key and requests the page only when the device is
 * online. The response handler turns the HTML content into styled text in txtContent, or shows the
 * server's message. When offline, the screen keeps only its title.
 */
package com.garnorix.fragment.profile;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.StatusModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * One information page ("about_us", "contact_us", "terms_and_conditions" or "privacy_policy"):
 * its title, and its HTML content from "get-cms-page".
 */
public class CmsFragment extends BaseFragment {
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.txtContent)
    TextView txtContent;
    String page = "";

    public CmsFragment() {
    }

    public CmsFragment(String page) {
        this.page = page;
        Bundle args = new Bundle();
        args.putString("page", page);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getString("page");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cms, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtHeader, getPageTitle(), activity);
        if (AppConstant.isOnline(activity)) {
            getCmsPageApi();
        }
    }

    /**
     * Maps the key to a title string, comparing without case. Any key not listed, whether
     * "about_us" or an unknown one, gets the about-us title.
     */
    private String getPageTitle() {
        if (page.equalsIgnoreCase("contact_us")) {
            return getString(R.string.contact_us);
        } else if (page.equalsIgnoreCase("terms_and_conditions")) {
            return getString(R.string.terms_and_conditions);
        } else if (page.equalsIgnoreCase("privacy_policy")) {
            return getString(R.string.privacy_policy);
        }
        return getString(R.string.about_us);
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Posts the page key. The callback runs later and parses the JSON into StatusModel; a parse
     * failure is only printed, and the content stays empty.
     */
    void getCmsPageApi() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        WebApiHelper.callPostApi(activity, "get-cms-page", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    if (statusModel.getStatus()) {
                        // Html.fromHtml turns the page's markup into styled text before it is
                        // shown.
                        txtContent.setText(Html.fromHtml(statusModel.getContent()));
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
