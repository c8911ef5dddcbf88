// Stand-in for ExoPlayer's media source of a video stream; it loads nothing.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.playlist.StreamingSource;

public class VideoSource {
    public VideoSource(Uri uri, ProxyDataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory, MediaSourceEventListener eventListener, int minLoadableRetryCount, StreamingSource streamingSource, boolean allowChunklessPreparation, Object eventHandler, Object tag) {
    }
}
