// Stand-in for ExoPlayer's SingleSampleMediaSource (a subtitle file); it loads nothing.
package c.g.b.a.l0;

import android.net.Uri;

import c.g.b.a.Format;
import c.g.b.a.p0.DefaultDataSourceFactory;

public class SingleSampleMediaSource {
    public SingleSampleMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Format format, long durationUs, int minLoadableRetryCount, boolean treatLoadErrorsAsEndOfStream, Object eventHandler, Object eventListener) {
    }
}
