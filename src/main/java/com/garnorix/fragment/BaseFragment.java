/*
 * Gives every screen a cached host activity and one way to stack screens. addOnTop adds, rather
 * than replaces, a fragment into a container of the parent manager, with slide animations and a
 * back-stack entry. Back or popBackStack therefore removes it and uncovers the screen beneath.
 * Subclasses supply initView and onBack.
 */
package com.garnorix.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garnorix.R;
import com.garnorix.helper.AppConstant;

/**
 * The screens' common base: the host activity, adding screens on top, and short messages.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity. activity stays
        // null until the fragment is attached.
        activity = (Activity) context;
    }

    public abstract void initView();

    public abstract void onBack();

    /** Adds the screen over the login screen, in LoginActivity's frame_login. */
    public void loadFragmentFromBottomLogin(Fragment fragment, String tag) {
        addOnTop(R.id.frame_login, fragment, tag);
    }

    /** Adds the screen over the activity's main area (frame_main). */
    public void loadFragmentFromBottom(Fragment fragment, String tag) {
        addOnTop(R.id.frame_main, fragment, tag);
    }

    /** Adds the screen over the whole activity (frame_full). */
    public void loadFragmentFull(Fragment fragment, String tag) {
        addOnTop(R.id.frame_full, fragment, tag);
    }

    /**
     * The container id must exist in the layout of the parent manager's host; otherwise the
     * transaction fails with no view found for that id.
     */
    private void addOnTop(int container, Fragment fragment, String tag) {
        // add keeps the lower screen alive beneath. addToBackStack(null) pushes an unnamed entry,
        // so one popBackStack removes only the newest screen. commit is asynchronous.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.back_slide_in, R.anim.slide_out, R.anim.back_slide_out)
                .add(container, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /** type 1 shows an error, any other a success. */
    public void showToast(int type, String msg) {
        AppConstant.showToast(type, msg, getParentFragmentManager());
    }
}
