// Stand-in for ExoPlayer's DefaultBandwidthMeter; nothing to keep.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
