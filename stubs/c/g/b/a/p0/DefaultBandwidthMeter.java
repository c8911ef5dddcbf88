// Stand-in for ExoPlayer's DefaultBandwidthMeter; nothing to keep.
package c.g.b.a.p0;

public class DefaultBandwidthMeter {
}
