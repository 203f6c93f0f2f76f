/*
 * Looks up the activity's views by id, assigns them to its fields, and connects the back area's
 * clicks to onBack. unbind nulls those fields and removes the click listener, so the layout is no
 * longer reachable through them.
 */
package com.garnorix.fragment.video;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View linearBack;

    /**
     * Searching from the decor view covers the entire window content set by setContentView.
     */
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        View view;
        target.relativeHeader = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'relativeHeader'", RelativeLayout.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtVideoTitle = Utils.findRequiredViewAsType(source, R.id.txtVideoTitle, "field 'txtVideoTitle'", TextView.class);
        target.txtVideoContent = Utils.findRequiredViewAsType(source, R.id.txtVideoContent, "field 'txtVideoContent'", TextView.class);
        target.rvSimilarVideos = Utils.findRequiredViewAsType(source, R.id.rvSimilarVideos, "field 'rvSimilarVideos'", RecyclerView.class);
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
        target.txt_similar_video_title = Utils.findRequiredViewAsType(source, R.id.txt_similar_video_title, "field 'txt_similar_video_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
        // The back view is kept so that unbind can detach its listener later.
        linearBack = view;
        // ButterKnife's debouncing listener drops a rapid repeat tap before forwarding to onBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeHeader = null;
        target.txtHeader = null;
        target.youtubePlayerView = null;
        target.progressBar = null;
        target.txtVideoTitle = null;
        target.txtVideoContent = null;
        target.rvSimilarVideos = null;
        target.shimmerViewContainer = null;
        target.txt_similar_video_title = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // activity.
        linearBack.setOnClickListener(null);
        linearBack = null;
    }
}
