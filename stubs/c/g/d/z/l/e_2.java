/* Stand-in for Firebase Remote Config's ConfigCacheClient: one store of config values (fetched, active or defaults), in memory. */
package c.g.d.z.l;

import c.g.b.b.i.i_2;

public class e_2 {
    /** The stored container as a task; null when empty. */
    public i_2<f_2> e;

    /** get() */
    public synchronized i_2<f_2> b() {
        return e != null ? e : c.g.b.b.b.l.s(null);
    }

    /** getBlocking() */
    public synchronized f_2 c() {
        return e != null ? e.getResult() : null;
    }

    /** put(container, updateInMemory) */
    public synchronized i_2<f_2> e(f_2 container, boolean updateInMemoryOnly) {
        e = c.g.b.b.b.l.s(container);
        return e;
    }

    public synchronized void clear() {
        e = null;
    }
}
