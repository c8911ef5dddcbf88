/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), the
 * fields the splash reads: its background executor, the fetched and active stores, the fetch
 * handler, the value getter and the settings.
 */
package c.g.d.z;

import android.content.Context;

import c.g.d.z.l.e_2;
import c.g.d.z.l.k;
import c.g.d.z.l.l;
import c.g.d.z.l.m;

import java.util.concurrent.Executor;

public class c_2 {
    public final Executor b;
    public final e_2 c = new e_2();
    public final e_2 d = new e_2();
    public final k f;
    public final l g;
    public final m h;

    public c_2(Context context) {
        b = command -> {
            Thread thread = new Thread(command, "remote-config");
            thread.setDaemon(true);
            thread.start();
        };
        h = new m(context);
        f = new k(c, h, b);
        g = new l(d, new e_2());
    }
}
