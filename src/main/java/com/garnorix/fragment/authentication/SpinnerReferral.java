/*
 * An ArrayAdapter that shows the referral Yes/No strings. Each row is a TextView inflated from the
 * layout given to the constructor, for both the closed spinner and its dropdown.
 */
package com.garnorix.fragment.authentication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SpinnerReferral extends ArrayAdapter<String> {
    private Context context;
    /**
     * This is the same list that is handed to the superclass, so getCount and the labels read one
     * shared source.
     */
    private List<String> values;

    public SpinnerReferral(Context context, int textViewResourceId,
                            List<String> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount(){
        return values.size();
    }


    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the row layout's root to be a TextView.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setText(values.get(position));
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setText(values.get(position));
        return label;
    }
}
