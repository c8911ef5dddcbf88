// Stand-in for ExoPlayer's AdaptiveTrackSelection and its Factory; nothing to keep.
package c.g.b.a.n0;

import c.g.b.a.p0.DefaultBandwidthMeter;

public class AdaptiveSelection {
    public static class AdaptiveSelectionFactory {
        public AdaptiveSelectionFactory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
