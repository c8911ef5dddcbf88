// Stand-in for ExoPlayer's SingleSampleMediaSource (a subtitle file); it loads nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Keeps none of its arguments, unlike ExoPlayer's source.
 */
public class SingleSampleMediaSource {
    public SingleSampleMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Format format, long durationUs, int minLoadableRetryCount, boolean treatLoadErrorsAsEndOfStream, Object eventHandler, Object eventListener) {
    }
}
