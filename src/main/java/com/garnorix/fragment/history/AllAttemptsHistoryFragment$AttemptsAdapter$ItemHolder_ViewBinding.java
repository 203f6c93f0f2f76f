/*
 * Binds one row of the attempts list: the constructor finds the row's card and six text views in
 * the inflated row and stores them in the holder's fields, and unbind sets them back to null. No
 * listeners are attached here; the adapter sets the row's click handler itself.
 */
package com.garnorix.fragment.history;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class AllAttemptsHistoryFragment$AttemptsAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes a second unbind throw.
     */
    private AllAttemptsHistoryFragment.AttemptsAdapter.ItemHolder target;

    public AllAttemptsHistoryFragment$AttemptsAdapter$ItemHolder_ViewBinding(AllAttemptsHistoryFragment.AttemptsAdapter.ItemHolder target,
                                                                              View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here, naming the field, so a row layout
        // change surfaces when the holder is created.
        target.cardMain = Utils.findRequiredViewAsType(source, R.id.cardMain, "field 'cardMain'", CardView.class);
        target.txt_quiz_title = Utils.findRequiredViewAsType(source, R.id.txt_quiz_title, "field 'txt_quiz_title'", TextView.class);
        target.txt_total_mcq = Utils.findRequiredViewAsType(source, R.id.txt_total_mcq, "field 'txt_total_mcq'", TextView.class);
        target.txt_total_right = Utils.findRequiredViewAsType(source, R.id.txt_total_right, "field 'txt_total_right'", TextView.class);
        target.txt_total_wrong = Utils.findRequiredViewAsType(source, R.id.txt_total_wrong, "field 'txt_total_wrong'", TextView.class);
        target.txtAttemptDate = Utils.findRequiredViewAsType(source, R.id.txtAttemptDate, "field 'txtAttemptDate'", TextView.class);
        target.txt_obtained_mark = Utils.findRequiredViewAsType(source, R.id.txt_obtained_mark, "field 'txt_obtained_mark'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled, so the holder's fields can
        // still be cleared below.
        AllAttemptsHistoryFragment.AttemptsAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardMain = null;
        target.txt_quiz_title = null;
        target.txt_total_mcq = null;
        target.txt_total_right = null;
        target.txt_total_wrong = null;
        target.txtAttemptDate = null;
        target.txt_obtained_mark = null;
    }
}
