/*
 * Full-screen ad screen. The AdImageModel is passed to the constructor and saved in the arguments
 * as a Serializable. Once the views are bound, Glide loads the model's image into imgAd with a
 * placeholder. The close control pops the back stack.
 */
package com.garnorix.fragment.dahsboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.model.AdImageModel;
import com.bumptech.glide.Glide;

/**
 * Shows the home screen's ad image over the whole screen, with a close control.
 */
public class HomeAdFragment extends BaseFragment {
    @BindView(R.id.imgAd)
    ImageView imgAd;
    /**
     * Must be non-null by initView, so the screen has to be created through the one-argument
     * constructor or restored from its arguments.
     */
    AdImageModel model;

    public HomeAdFragment() {
    }

    public HomeAdFragment(AdImageModel model) {
        this.model = model;
        Bundle args = new Bundle();
        // putSerializable requires AdImageModel to be Serializable; the model is restored from the
        // arguments in onCreate.
        args.putSerializable("model", model);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getSerializable returns null if the key is missing, and the cast then yields null.
            model = (AdImageModel) getArguments().getSerializable("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home_ad, container, false);
        ButterKnife.bind(this, view);
        initView();
        // initView runs after bind because it loads into imgAd. Glide.with(activity) ties the load
        // to the host activity's lifecycle.
        return view;
    }

    @Override
    public void initView() {
        // getAdImage already holds the full address under AppConstant.IMAGE_URL.
        Glide.with(activity).load(model.getAdImage()).placeholder(R.drawable.placeholder).into(imgAd);
    }

    @Override
    @OnClick(R.id.imgClose)
    public void onBack() {
        // This removes the newest back-stack entry, which is the ad when it was the last screen
        // added with a back-stack entry.
        getParentFragmentManager().popBackStack();
    }
}
