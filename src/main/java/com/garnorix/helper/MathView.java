/*
 * Renders HTML as styled text in a text view that ignores taps, long-presses and focus.
 */
package com.garnorix.helper;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a question's HTML text (which may hold TeX). No TeX engine is on hand, so the HTML is shown
 * as text and the TeX stays as written. It takes no touches itself: taps and long-presses reach the
 * row that holds it.
 */
public class MathView extends AppCompatTextView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setLongClickable(false);
        setFocusable(false);
    }

    /**
     * An overload, not an override: setText with a CharSequence still shows text unparsed. Null
     * becomes empty, so Html.fromHtml never receives null.
     */
    public void setText(String html) {
        super.setText(Html.fromHtml(html == null ? "" : html));
    }

    /** The TeX engine's settings; without an engine there is nothing to apply them to. */
    public void config(String config) {
    }
}
