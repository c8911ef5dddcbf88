// Stand-in for ExoPlayer's wrapping data source factory (over DefaultDataSourceFactory).
package c.g.b.a.l0.z;

import c.g.b.a.p0.DefaultDataSourceFactory;

public class ProxyDataSourceFactory {
    public ProxyDataSourceFactory(DefaultDataSourceFactory upstream) {
    }
}
