/*
 * Replacement for smarteist autoimageslider's SliderView (its pager can't be had here): a
 * FrameLayout that shows the adapter's items one at a time in one view holder, starting with the
 * first. While auto-cycling it moves to the next item (the previous one for any direction but
 * AUTO_CYCLE_DIRECTION_RIGHT), wrapping around, every scroll-time seconds; it pauses while detached
 * from the window.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoCycle && adapter != null && adapter.getCount() > 0) {
                // The real slider also has left and back-and-forth directions, and back-and-forth
                // bounces at the ends; here every direction other than right steps back and wraps.
                int step = direction == AUTO_CYCLE_DIRECTION_RIGHT ? 1 : -1;
                show(((position + step) % adapter.getCount() + adapter.getCount()) % adapter.getCount());
            }
            handler.postDelayed(this, scrollTimeSeconds * 1000L);
        }
    };
    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeSeconds = 2;
    private boolean autoCycle;
    private boolean cycling;

    /**
     * Shows no page indicator and takes no swipes, unlike the real slider's pager.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeSeconds = seconds;
    }

    /** Off, a started cycle stands still until it is turned on again. */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        holder = null;
        removeAllViews();
        if (adapter.getCount() > 0) {
            show(0);
        }
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(next);
        if (isAttachedToWindow()) {
            handler.postDelayed(next, scrollTimeSeconds * 1000L);
        }
    }

    @SuppressWarnings("unchecked")
    private void show(int position) {
        this.position = position;
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView);
        }
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, scrollTimeSeconds * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
