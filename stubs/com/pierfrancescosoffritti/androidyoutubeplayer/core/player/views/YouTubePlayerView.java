/*
 * Stand-in for android-youtube-player 10.x YouTubePlayerView (the YouTube player is a renderer that
 * can't be had here): a black FrameLayout holding one stand-in YouTubePlayer. initialize() reports
 * onReady to its listener on the main looper; full screen stretches the view over its parent and
 * tells the full-screen listeners.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final YouTubePlayer player = new YouTubePlayer();
    private final PlayerUiController playerUiController = new PlayerUiController();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final List<YouTubePlayerCallback> waitingForReady = new ArrayList<>();
    private boolean ready;
    private boolean fullScreen;
    private int normalWidth;
    private int normalHeight;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A blank black view; the real one holds a web view that plays the video.
        setBackgroundColor(Color.BLACK);
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    /** The listener is added to the player and told onReady; then waiting callbacks get the player. */
    public void initialize(final YouTubePlayerListener listener) {
        player.addListener(listener);
        // Ready comes on the next main-looper turn, not after the web view has loaded the YouTube
        // IFrame player as in the real view.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onReady(player);
                for (YouTubePlayerCallback callback : new ArrayList<>(waitingForReady)) {
                    callback.onYouTubePlayer(player);
                }
                waitingForReady.clear();
            }
        });
    }

    /** Hands over the player now if it is ready, else once it is. */
    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (ready) {
            callback.onYouTubePlayer(player);
        } else {
            waitingForReady.add(callback);
        }
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    /** What the player's full-screen button does. */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        fullScreen = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        normalWidth = params.width;
        normalHeight = params.height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = normalWidth;
        params.height = normalHeight;
        setLayoutParams(params);
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    /** Stops all reports; the view is not used after this. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        waitingForReady.clear();
        fullScreenListeners.clear();
        player.release();
    }
}
