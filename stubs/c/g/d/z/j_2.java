/* Stand-in for Firebase's RemoteConfigComponent (com.google.firebase.remoteconfig.RemoteConfigComponent), called members only. */
package c.g.d.z;

import android.content.Context;

public class j_2 {
    private final c_2 config;

    public j_2(Context context) {
        config = new c_2(context);
    }

    /** getDefault() */
    public c_2 c() {
        return config;
    }
}
