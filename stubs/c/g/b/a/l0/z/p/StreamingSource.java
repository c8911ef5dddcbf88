// Stand-in for ExoPlayer's playlist/stream loader of a video source; nothing to keep.
package c.g.b.a.l0.z.p;

import c.g.b.a.l0.z.ProxyDataSourceFactory;

public class StreamingSource {
    public StreamingSource(ProxyDataSourceFactory dataSourceFactory, int minLoadableRetryCount, RetryPolicy retryPolicy) {
    }
}
