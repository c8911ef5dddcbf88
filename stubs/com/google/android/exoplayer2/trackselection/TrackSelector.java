// Stand-in for ExoPlayer's DefaultTrackSelector; nothing to keep.
package com.google.android.exoplayer2.trackselection;

public class TrackSelector {
    public TrackSelector(AdaptiveSelection.AdaptiveSelectionFactory factory) {
    }
}
