/*
 * Stand-in for android-youtube-player 10.x YouTubePlayer (the YouTube player is a renderer that
 * can't be had here): keeps the loaded video id, the start second and the play state, and reports
 * each change to its listeners on the main looper, as the real player reports from its web view.
 * No video is fetched or shown. getVideoId() is the stand-in's own getter, for tests.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import android.os.Handler;
import android.os.Looper;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private String videoId;
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

    /** Made by YouTubePlayerView. */
    public YouTubePlayer() {
    }

    public boolean addListener(YouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    /** Loads the video and plays it from startSeconds. */
    public void loadVideo(final String videoId, final float startSeconds) {
        this.videoId = videoId;
        // The state turns PLAYING at once. The stub never sends onVideoDuration,
        // onVideoLoadedFraction or later onCurrentSecond reports, which the real player sends as
        // the stream plays.
        state = PlayerConstants.PlayerState.PLAYING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onVideoId(YouTubePlayer.this, videoId);
                    listener.onCurrentSecond(YouTubePlayer.this, startSeconds);
                    listener.onStateChange(YouTubePlayer.this, PlayerConstants.PlayerState.PLAYING);
                }
            }
        });
    }

    /** Pauses a playing video; otherwise nothing changes. */
    public void pause() {
        if (state == PlayerConstants.PlayerState.PLAYING) {
            state = PlayerConstants.PlayerState.PAUSED;
            reportState(PlayerConstants.PlayerState.PAUSED);
        }
    }

    /** The id of the last video loaded, or null before the first. */
    public String getVideoId() {
        return videoId;
    }

    /** Called by YouTubePlayerView.release: nothing is reported any more. */
    public void release() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void reportState(final PlayerConstants.PlayerState newState) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onStateChange(YouTubePlayer.this, newState);
                }
            }
        });
    }
}
