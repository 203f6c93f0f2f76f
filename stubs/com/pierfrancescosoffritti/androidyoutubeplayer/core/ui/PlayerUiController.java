/*
 * Stand-in for android-youtube-player 10.x PlayerUiController (the YouTube player is a renderer
 * that can't be had here): keeps which of the player's controls are shown. The stand-in player
 * draws no controls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

public class PlayerUiController {
    private boolean menuButtonShown = true;
    private boolean videoTitleShown = true;
    private boolean customAction1Shown = true;
    private boolean customAction2Shown = true;

    /** Made by YouTubePlayerView. */
    public PlayerUiController() {
    }

    public PlayerUiController showMenuButton(boolean show) {
        menuButtonShown = show;
        return this;
    }

    public PlayerUiController showVideoTitle(boolean show) {
        videoTitleShown = show;
        return this;
    }

    public PlayerUiController showCustomAction1(boolean show) {
        customAction1Shown = show;
        return this;
    }

    public PlayerUiController showCustomAction2(boolean show) {
        customAction2Shown = show;
        return this;
    }
}
