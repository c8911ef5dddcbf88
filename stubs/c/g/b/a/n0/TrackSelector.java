// Stand-in for ExoPlayer's DefaultTrackSelector; nothing to keep.
package c.g.b.a.n0;

public class TrackSelector {
    public TrackSelector(AdaptiveSelection.AdaptiveSelectionFactory factory) {
    }
}
