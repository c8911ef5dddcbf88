// Stand-in for ExoPlayer's SingleSampleMediaSource (a subtitle file): keeps its address and format.
package c.g.b.a.l0;

import android.net.Uri;

import c.g.b.a.Format;
import c.g.b.a.p0.DefaultDataSourceFactory;

public class SingleSampleMediaSource {
    public final Uri uri;
    public final Format format;

    public SingleSampleMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Format format, long durationUs, int minLoadableRetryCount, boolean treatLoadErrorsAsEndOfStream, Object eventHandler, Object eventListener) {
        this.uri = uri;
        this.format = format;
    }
}
