/*
 * Shows a web page inside the app. The url travels through the arguments bundle like the other
 * screens' inputs, and onCreate restores it. initView is called from onCreateView after binding;
 * it enables JavaScript and starts loading the page.
 */
package com.garnorix.fragment.dahsboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;

/**
 * Opens a link (a book's PDF) in a WebView inside the app.
 */
public class WebViewFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Starts empty. After onCreate it holds whatever the arguments gave, which is null when the
     * bundle has no "url" key.
     */
    String url = "";

    public WebViewFragment() {
    }

    public WebViewFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_webview, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages and their links load here rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }
}
