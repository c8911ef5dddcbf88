/* Stand-in for Firebase Remote Config's ConfigGetter: reads values from the active store (a), else the defaults (b). */
package c.g.d.z.l;

import android.util.Log;

import java.util.Collections;
import java.util.Set;

public class l {
    public final e_2 a;
    public final e_2 b;

    public l(e_2 active, e_2 defaults) {
        this.a = active;
        this.b = defaults;
    }

    /** getKeysFromCache(store) */
    public static Set<String> a(e_2 store) {
        f_2 container = store.c();
        return container == null ? Collections.<String>emptySet() : container.values.keySet();
    }

    /** getStringFromCache(store, key): null when the store has no such key. */
    public static String b(e_2 store, String key) {
        f_2 container = store.c();
        return container == null ? null : container.values.get(key);
    }

    /** logParameterValueDoesNotExist(key, type) */
    public static void c(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
