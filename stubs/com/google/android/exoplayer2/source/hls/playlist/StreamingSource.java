// Stand-in for ExoPlayer's playlist/stream loader of a video source; nothing to keep.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.hls.ProxyDataSourceFactory;

public class StreamingSource {
    public StreamingSource(ProxyDataSourceFactory dataSourceFactory, int minLoadableRetryCount, RetryPolicy retryPolicy) {
    }
}
