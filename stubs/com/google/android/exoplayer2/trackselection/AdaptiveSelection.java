// Stand-in for ExoPlayer's AdaptiveTrackSelection and its Factory; nothing to keep.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveSelection {
    public static class AdaptiveSelectionFactory {
        public AdaptiveSelectionFactory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
