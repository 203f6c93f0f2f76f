/*
 * Stand-in for android-youtube-player 10.x PlayerConstants (the YouTube player is a renderer that
 * can't be had here): the values the listeners are told about. The stand-in plays no stream, so it
 * never reports a playback quality, playback rate or error; those enums have no values here.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState {
        /**
         * Only three states; the real enum also has UNKNOWN, ENDED, BUFFERING and VIDEO_CUED.
         */
        UNSTARTED, PLAYING, PAUSED
    }

    public enum PlaybackQuality {
    }

    public enum PlaybackRate {
    }

    public enum PlayerError {
    }
}
