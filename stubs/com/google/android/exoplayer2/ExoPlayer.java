// Stand-in for ExoPlayer's player (SimpleExoPlayer) as ExoPlayerActivity calls it: a plain player
// that keeps the listeners and the play state; it decodes nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    /** The player's events, as in ExoPlayer's Player.EventListener. */
    public interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(Exception error);
    }

    public final InternalPlayer internalPlayer = new InternalPlayer();

    public ExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, Object drmSessionManager) {
    }

    public void prepare(MergingMediaSource source, boolean resetPosition, boolean resetState) {
        // The player reaches READY and tells listeners at once. ExoPlayer buffers first and
        // reports later.
        internalPlayer.setState(STATE_READY);
    }

    public int getPlaybackState() {
        return internalPlayer.state;
    }

    public void release() {
        internalPlayer.playWhenReady = false;
        internalPlayer.state = STATE_IDLE;
        internalPlayer.listeners.clear();
    }

    public static class InternalPlayer {
        public final List<EventListener> listeners = new ArrayList<>();
        public boolean playWhenReady;
        public int state = STATE_IDLE;

        public void addListener(EventListener listener) {
            listeners.add(listener);
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            // Listeners are told even when nothing changed, unlike ExoPlayer.
            setState(state);
        }

        /** Moves to a state and tells the listeners, as the real player does. */
        public void setState(int state) {
            this.state = state;
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }
}
