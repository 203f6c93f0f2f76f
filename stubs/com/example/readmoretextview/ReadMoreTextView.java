/*
 * Replacement for ReadMoreTextView (the app's own helper, never published, so not to be had):
 * new ReadMoreTextView(textView, lines, more, less, colour) takes the TextView's current text and,
 * when it runs past that many lines at the view's width, shows only those lines ending in "... "
 * and the "more" link; tapping the link shows the whole text with the "less" link, which collapses
 * it again. The links have the given colour ("#RRGGBB"). Shorter text is left as it is. Until the
 * view has a width, the work waits for its first layout.
 */
package com.example.readmoretextview;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ReadMoreTextView {
    private static final String ELLIPSIS = "... ";

    private final TextView textView;
    private final CharSequence text;
    private final int lines;
    private final String more;
    private final String less;
    private final int linkColor;

    public ReadMoreTextView(TextView textView, int lines, String more, String less, String colour) {
        this.textView = textView;
        this.text = textView.getText();
        this.lines = lines;
        this.more = more;
        this.less = less;
        this.linkColor = Color.parseColor(colour);
        if (textWidth() > 0) {
            collapse();
        } else {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (textWidth() > 0) {
                        ReadMoreTextView.this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        collapse();
                    }
                }
            });
        }
    }

    private int textWidth() {
        return textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
    }

    private void collapse() {
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), textWidth(), Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        if (layout.getLineCount() <= lines) {
            textView.setText(text);
            return;
        }
        int end = Math.max(0, layout.getLineEnd(lines - 1) - ELLIPSIS.length() - more.length());
        SpannableStringBuilder shown = new SpannableStringBuilder(text.subSequence(0, end));
        while (shown.length() > 0 && Character.isWhitespace(shown.charAt(shown.length() - 1))) {
            shown.delete(shown.length() - 1, shown.length());
        }
        shown.append(ELLIPSIS);
        show(shown, more, false);
    }

    private void expand() {
        show(new SpannableStringBuilder(text).append(" "), less, true);
    }

    private void show(SpannableStringBuilder shown, String link, final boolean expanded) {
        int start = shown.length();
        shown.append(link);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(linkColor);
                paint.setUnderlineText(false);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(shown, TextView.BufferType.SPANNABLE);
    }
}
