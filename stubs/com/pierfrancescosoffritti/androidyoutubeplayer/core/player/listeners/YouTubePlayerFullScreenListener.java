/*
 * Stand-in for android-youtube-player 10.x YouTubePlayerFullScreenListener (the YouTube player is
 * a renderer that can't be had here): told when YouTubePlayerView enters or leaves full screen.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
