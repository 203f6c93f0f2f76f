/*
 * The constructor receives an HTML string and saves it in the arguments, so recreation restores
 * it. After binding, initView hands the string to MathView.setText. The close control pops the
 * back stack.
 */
package com.garnorix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.helper.MathView;

/**
 * Shows a question's or an option's text large, over the whole screen, until it is closed.
 */
public class ZoomQuestionFragment extends BaseFragment {
    @BindView(R.id.mathViewZoom)
    MathView mathViewZoom;
    /**
     * The empty default covers creation with no arguments at all.
     */
    String html = "";

    public ZoomQuestionFragment() {
    }

    public ZoomQuestionFragment(String html) {
        this.html = html;
        Bundle args = new Bundle();
        args.putString("html", html);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments exist without the "html" key, getString returns null and replaces the
            // empty default.
            html = getArguments().getString("html");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_zoom_question, container, false);
        ButterKnife.bind(this, view);
        // initView must come after ButterKnife.bind, because mathViewZoom is null until then.
        initView();
        return view;
    }

    @Override
    public void initView() {
        mathViewZoom.setText(html);
    }

    @Override
    @OnClick(R.id.imgClose)
    public void onBack() {
        // popBackStack removes the newest back-stack entry. When the screen was added through
        // BaseFragment, that entry is this screen; the removal is asynchronous.
        getParentFragmentManager().popBackStack();
    }
}
