/*
 * An ExpandableListView that measures itself at the full height of all its rows rather than a
 * bounded viewport, then writes that height into its own layout params so it takes up its entire
 * content height.
 */
package com.garnorix.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class NoScrollExListView extends ExpandableListView {

    public NoScrollExListView(Context context) {
        super(context);
    }

    public NoScrollExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollExListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so every row is laid out
        int expandedHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Measuring with AT_MOST and a huge limit lets the list report the total height its
        // laid-out rows need.
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Pinning params.height to the measured total means later layout passes give the view a
        // fixed height equal to its content.
        params.height = getMeasuredHeight();
    }
}
