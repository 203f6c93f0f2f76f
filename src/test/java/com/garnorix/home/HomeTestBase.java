/*
 * Adds tapRow for the home tests: it waits until some adapter position holds a row containing the
 * text, clicks it and idles the main looper so that the opened screen is in place. Unlike a check
 * of attached children, row scrolls to every position, so rows outside the visible area are found
 * as well.
 */
package com.garnorix.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;

/** Helpers of the home tests: tapping a list row by its text. */
abstract class HomeTestBase extends AppTestBase {

    /** Taps the row of the list that holds the text. */
    static void tapRow(RecyclerView list, String text) {
        idleUntil(() -> row(list, text) != null);
        row(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String text) {
        // Returns null while the adapter is not yet set or when no row matches, which makes
        // idleUntil keep waiting.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // scrollToPosition only asks for a layout, so measuring and laying out at the current
            // size binds the view holder for position i right away.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }
}
