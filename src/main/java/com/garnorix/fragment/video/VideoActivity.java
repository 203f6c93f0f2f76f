/*
 * Plays one video from a list passed in the launching intent in an embedded YouTube player, shows
 * that video's title and expandable description, and lists every entry in a two-column grid below.
 * Tapping a grid row changes the shared state (currentVideo, videosModel), loads the new video
 * into the existing player when it is ready, rewrites the text, and moves the "current playing"
 * marker. intiView must call setModelAsClickPosition first, because playVideoYoutube's ready
 * callback and setBaseDetail both read videosModel. The fullscreen listener switches orientation,
 * header visibility and system bars, and stores the state under the "full_screen" preference,
 * which onResume writes again.
 */
package com.garnorix.fragment.video;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.model.VideoDataModel;
import com.bumptech.glide.Glide;
import com.example.readmoretextview.ReadMoreTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity {
    @BindView(R.id.relativeHeader)
    RelativeLayout relativeHeader;
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    ImageView fullscreenButton;
    /**
     * Stays null until the player's onReady runs; the grid click handler checks it to choose
     * between loading into this player and initialising the view again.
     */
    YouTubePlayer youTubePlayerMain;
    @BindView(R.id.txtVideoTitle)
    TextView txtVideoTitle;
    @BindView(R.id.txtVideoContent)
    TextView txtVideoContent;
    @BindView(R.id.rvSimilarVideos)
    RecyclerView rvSimilarVideos;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.txt_similar_video_title)
    TextView txt_similar_video_title;

    SimilarVideosAdapter similarVideosAdapter;
    List<VideoDataModel> videoList;
    /**
     * Index into videoList of the video being shown; the adapter compares each row position with
     * it to place the marker.
     */
    int currentVideo;
    YouTubePlayerTracker tracker;

    /**
     * Follows the player's fullscreen callbacks; onBackPressed and onResume read it.
     */
    boolean fullscreen = false;
    /**
     * Set to "youtube" by playVideoYoutube; the back and click handlers compare it ignoring case.
     */
    String currentPlaying = "";
    /**
     * Entry whose title, description and link are shown; replaced on every grid tap.
     */
    VideoDataModel videosModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding has to follow setContentView, since the lookups search the layout that call
        // inflates.
        ButterKnife.bind(this);
        // From API 23 this flag draws dark status bar icons so they stay readable on the white bar
        // set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Window windows = getWindow();
        // setStatusBarColor only takes effect while the window draws its own system bar
        // backgrounds.
        windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        windows.setStatusBarColor(Color.WHITE);

        intiView();
    }


    /**
     * Routed through onBackPressed so a tap while in fullscreen leaves fullscreen instead of
     * closing the screen.
     */
    @OnClick(R.id.linearBack)
    public void onBack() {
        onBackPressed();
    }

    /**
     * The shimmer runs as a loading state until setModelAsClickPosition has read the list.
     */
    public void intiView() {
        videoList = new ArrayList<>();

        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();
        rvSimilarVideos.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        setModelAsClickPosition();
        playVideoYoutube();
        setBaseDetail();
    }

    /**
     * Reads the list from the "videos_list" extra and the tapped index from "current_video_click",
     * which defaults to 0. The entry is read only when the list has entries.
     */
    public void setModelAsClickPosition() {
        videoList = (List<VideoDataModel>) getIntent().getSerializableExtra("videos_list");
        currentVideo = getIntent().getIntExtra("current_video_click", 0);
        // The "similar videos" heading needs at least two entries; with one entry it is hidden
        // while that single row can still appear in the grid.
        if (videoList.size() > 1) {
            txt_similar_video_title.setVisibility(View.VISIBLE);
        } else {
            txt_similar_video_title.setVisibility(View.GONE);
        }
        // The adapter reads videoList and currentVideo from this activity directly, so later
        // changes reach it without passing anything in. On an empty list only the shimmer stops;
        // the grid's visibility is not touched.
        if (videoList.size() > 0) {
            // For example current_video_click 2 selects the third entry of the list.
            videosModel = videoList.get(currentVideo);
            shimmerViewContainer.setVisibility(View.GONE);
            shimmerViewContainer.stopShimmer();
            rvSimilarVideos.setVisibility(View.VISIBLE);
            similarVideosAdapter = new SimilarVideosAdapter();
            rvSimilarVideos.setAdapter(similarVideosAdapter);

        } else {
            shimmerViewContainer.setVisibility(View.GONE);
            shimmerViewContainer.stopShimmer();
        }


    }

    /**
     * Called at start and after every grid tap, so each call must fully overwrite the header,
     * title and description for the current videosModel.
     */
    public void setBaseDetail() {
        AppConstant.setGradientText(txtHeader, videosModel.getVideoTitle(), getApplicationContext());
        AppConstant.setGradientText(txtVideoTitle, videosModel.getVideoTitle(), getApplicationContext());
        txtVideoContent.setText(videosModel.getVideoDescription());

        // Built after setText so it works on the description just set; the arguments are the view,
        // 4, the two labels and a colour string.
        new ReadMoreTextView(txtVideoContent, 4, "Read More", "Read less", "#C25DFF");
    }


    /**
     * Runs from intiView, and from a grid tap when the player has not yet reported ready. The
     * progress bar is hidden at once because the player view shows the loading. The menu, title
     * and both custom actions of the player's controls are hidden before initialisation.
     */
    private void playVideoYoutube() {

        youtubePlayerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        currentPlaying = "youtube";
        youtubePlayerView.getPlayerUiController().showMenuButton(false);
        youtubePlayerView.getPlayerUiController().showVideoTitle(false);

        youtubePlayerView.getPlayerUiController().showCustomAction1(false);
        youtubePlayerView.getPlayerUiController().showCustomAction2(false);


        // onReady arrives later, once the player is ready; only then is youTubePlayerMain set and
        // the video of the current videosModel loaded.
        youtubePlayerView.initialize(new YouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {

                youTubePlayerMain = youTubePlayer;
                String videoId = AppConstant.getYoutubeVideoIdFromUrl(videosModel.getVideoLink());

                // A start time of 0 plays the video from the beginning.
                youTubePlayer.loadVideo(videoId, 0f);
                tracker = new YouTubePlayerTracker();
                youTubePlayer.addListener(tracker);


            }

            // The listener interface demands all these callbacks; the remaining ones do nothing.
            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playerQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float loadedFraction) {
            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {
            }
        });

        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering fullscreen hides the header, forces landscape and hides the system
                // bars; the exit callback undoes each step in the same order and forces portrait.
                fullscreen = true;
                relativeHeader.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                hideSystemUi();

                SecurePreferences.savePreferences(VideoActivity.this, "full_screen", true);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {

                fullscreen = false;
                relativeHeader.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                showSystemUi();
                SecurePreferences.savePreferences(VideoActivity.this, "full_screen", false);
            }
        });
    }


    /**
     * One row for each videoList entry; rows are rebound with notifyDataSetChanged whenever the
     * selection changes.
     */
    public class SimilarVideosAdapter extends RecyclerView.Adapter<SimilarVideosAdapter.ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with false applies the grid's layout params while leaving attachment
            // to RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_similar_videos, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final VideoActivity.SimilarVideosAdapter.ItemViewHolder holder, final int position) {
            VideoDataModel model = videoList.get(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // Rows are recycled, so the else branch is needed to hide a marker left on a reused
            // row.
            if (currentVideo == position) {
                holder.txtCurrentPlaying.setVisibility(View.VISIBLE);
            } else {
                holder.txtCurrentPlaying.setVisibility(View.GONE);
            }

            // Glide loads a thumbnail URL that AppConstant builds from the video link and shows
            // the placeholder drawable until it arrives.
            Glide.with(holder.itemView).load(AppConstant.getYoutubeThumbnailUrlFromVideoUrl(model.getVideoLink())).placeholder(R.drawable.placeholder).into(holder.imgThumbnail);

            holder.txtTitle.setText(model.getVideoTitle());
            // The duration is cast to int before AppConstant formats it, then the localised "min"
            // string is appended after a space.
            String duration = AppConstant.formatHoursAndMinutes((int) model.getVideoDuration());
            holder.txtMin.setText(duration + " " + VideoActivity.this.getString(R.string.min));

            holder.imgYoutube.setVisibility(View.VISIBLE);


            // The listener captures the position of this bind; notifyDataSetChanged rebinds every
            // row, replacing the listeners after each tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Selection state is updated first so that setBaseDetail and the rebinding
                    // below both see the tapped entry.
                    currentVideo = position;
                    videosModel = new VideoDataModel();
                    videosModel = videoList.get(position);
                    // Playback is paused before a new video is loaded in its place.
                    if (currentPlaying.equalsIgnoreCase("youtube") && youTubePlayerMain != null) {
                        youTubePlayerMain.pause();
                    }
                    if (youTubePlayerMain != null) {
                        // Only when another mode had been recorded is the player view shown again
                        // and the progress bar hidden.
                        if (!currentPlaying.equalsIgnoreCase("youtube")) {
                            youtubePlayerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                        }
                        String videoId = AppConstant.getYoutubeVideoIdFromUrl(videosModel.getVideoLink());
                        youTubePlayerMain.loadVideo(videoId, 0);

                    } else {
                        // With no ready player yet, initialising it again lets onReady load the
                        // new videosModel.
                        playVideoYoutube();
                    }
                    setBaseDetail();
                    // Rebinding all rows moves the "current playing" marker to the tapped row.
                    similarVideosAdapter.notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            return videoList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtCurrentPlaying)
            TextView txtCurrentPlaying;
            @BindView(R.id.imgThumbnail)
            ImageView imgThumbnail;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtMin)
            TextView txtMin;
            @BindView(R.id.lin_main_view)
            LinearLayout lin_main_view;
            @BindView(R.id.imgYoutube)
            ImageView imgYoutube;

            public ItemViewHolder(View view) {
                super(view);
                // Binds the fields of this holder to views inside its own row.
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * From API 28 the content may extend into a short-edge display cutout. The sticky immersive
     * flags hide the status and navigation bars, and a swipe shows them only briefly.
     */
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // In multi-window mode the status bar stays visible.
        if (isInMultiWindow()) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        getWindow().getDecorView().setSystemUiVisibility(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transparent bars keep any briefly shown bar from covering the video with a solid
            // colour.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        // Hiding is done by the system UI flags above, so the window-level fullscreen flag is
        // cleared to leave only that mechanism.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private boolean isInMultiWindow() {
        // Returns false below API 24, where isInMultiWindowMode does not exist.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    /**
     * Restores the window state set in onCreate: default cutout handling, a white status bar with
     * dark icons, and a black navigation bar.
     */
    private void showSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window windows = getWindow();
            windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            windows.setStatusBarColor(Color.WHITE);
            getWindow().setNavigationBarColor(Color.BLACK);
            // Setting only the light-status flag also clears every hide flag applied by
            // hideSystemUi.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (youtubePlayerView != null) {
            // The pause runs as soon as the player is ready, so a player still loading is also
            // paused.
            youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::pause);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youtubePlayerView != null) {
            // Frees the player view's resources once the activity is destroyed.
            youtubePlayerView.release();
        }

    }

    @Override
    public void onResume() {

        // Written before super.onResume so the stored value matches this activity's fullscreen
        // state on return.
        SecurePreferences.savePreferences(VideoActivity.this, "full_screen", fullscreen);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // In fullscreen with the YouTube player, back only exits fullscreen, and the exit listener
        // then restores portrait and the system bars.
        if (fullscreen) {

            if (!currentPlaying.equalsIgnoreCase("youtube")) {
                super.onBackPressed();
            } else {
                youtubePlayerView.exitFullScreen();
            }
        } else {
            super.onBackPressed();
        }
    }
}
