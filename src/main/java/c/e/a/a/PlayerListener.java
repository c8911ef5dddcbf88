package c.e.a.a;

import c.g.b.a.ExoPlayer;

import com.box.movies.activity.ExoPlayerActivity;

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
        if (playbackState == ExoPlayer.STATE_ENDED) {
            activity.finish();
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        activity.finish();
    }
}
