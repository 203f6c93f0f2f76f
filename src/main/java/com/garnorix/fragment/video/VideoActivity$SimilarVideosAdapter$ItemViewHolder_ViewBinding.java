/*
 * Attaches the views of one similar-videos grid row to the fields of its ItemViewHolder through
 * ButterKnife lookups and detaches them again on unbind. The constructor fills every field from
 * the row's root view, and unbind nulls those same fields.
 */
package com.garnorix.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class VideoActivity$SimilarVideosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private VideoActivity.SimilarVideosAdapter.ItemViewHolder target;

    /**
     * Every id is searched inside source, the inflated row. If the row layout lacks an id or holds
     * a view of a different type, ButterKnife fails at construction, and the quoted label in its
     * message names the field.
     */
    public VideoActivity$SimilarVideosAdapter$ItemViewHolder_ViewBinding(VideoActivity.SimilarVideosAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
        target.imgYoutube = Utils.findRequiredViewAsType(source, R.id.imgYoutube, "field 'imgYoutube'", ImageView.class);
        target.txtCurrentPlaying = Utils.findRequiredViewAsType(source, R.id.txtCurrentPlaying, "field 'txtCurrentPlaying'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtMin = Utils.findRequiredViewAsType(source, R.id.txtMin, "field 'txtMin'", TextView.class);
        target.lin_main_view = Utils.findRequiredViewAsType(source, R.id.lin_main_view, "field 'lin_main_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoActivity.SimilarVideosAdapter.ItemViewHolder target = this.target;
        // Clearing this.target before nulling the fields makes a second unbind throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgThumbnail = null;
        target.imgYoutube = null;
        target.txtCurrentPlaying = null;
        target.txtTitle = null;
        target.txtMin = null;
        target.lin_main_view = null;
    }
}
