/*
 * Stand-in for android-youtube-player 10.x YouTubePlayerCallback (the YouTube player is a renderer
 * that can't be had here): YouTubePlayerView.getYouTubePlayerWhenReady hands it the ready player.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerCallback {
    void onYouTubePlayer(YouTubePlayer youTubePlayer);
}
