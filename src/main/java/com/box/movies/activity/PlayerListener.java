package com.box.movies.activity;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * The video player's events: when the video ends or cannot be played, the player screen closes.
 */
public class PlayerListener implements ExoPlayer.EventListener {
    private final ExoPlayerActivity activity;

    public PlayerListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the ended state closes the screen. Buffering, ready and idle leave it open, and
        // pausing changes only playWhenReady.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            activity.finish();
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        // Any playback error closes the screen.
        activity.finish();
    }
}
