// Stand-in for ExoPlayer's media source of a video stream; it loads nothing.
package c.g.b.a.l0.z;

import android.net.Uri;

import c.g.b.a.l0.MediaSourceEventListener;
import c.g.b.a.l0.z.p.StreamingSource;

public class VideoSource {
    public VideoSource(Uri uri, ProxyDataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory, MediaSourceEventListener eventListener, int minLoadableRetryCount, StreamingSource streamingSource, boolean allowChunklessPreparation, Object eventHandler, Object tag) {
    }
}
