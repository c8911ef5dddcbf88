// Stand-in for ExoPlayer's load error retry policy; nothing to keep.
package com.google.android.exoplayer2.source.hls.playlist;

public class RetryPolicy {
}
