// Stand-in for ExoPlayer's DefaultDataSourceFactory: where the player would read its media from.
package c.g.b.a.p0;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
    }
}
