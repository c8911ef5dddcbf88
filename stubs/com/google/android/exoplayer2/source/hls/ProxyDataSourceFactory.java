// Stand-in for ExoPlayer's wrapping data source factory (over DefaultDataSourceFactory).
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ProxyDataSourceFactory {
    public ProxyDataSourceFactory(DefaultDataSourceFactory upstream) {
    }
}
