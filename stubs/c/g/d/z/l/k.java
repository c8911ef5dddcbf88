/* Stand-in for Firebase Remote Config's ConfigFetchHandler: the fetched store, the executor and the settings a fetch uses. */
package c.g.d.z.l;

import java.util.concurrent.Executor;

public class k {
    /** The default minimum fetch interval, 12 hours in seconds. */
    public static final long a = 43200L;
    public final Executor e;
    public final e_2 g;
    public final m i;

    public k(e_2 fetched, m settings, Executor executor) {
        this.g = fetched;
        this.i = settings;
        this.e = executor;
    }
}
