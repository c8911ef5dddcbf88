// Stand-in for ExoPlayer's DefaultDataSourceFactory: keeps the user agent it would send.
package c.g.b.a.p0;

import android.content.Context;

public class DefaultDataSourceFactory {
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }
}
