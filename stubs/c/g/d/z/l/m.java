/* Stand-in for Firebase Remote Config's settings store (ConfigMetadataClient): its preferences and their lock. */
package c.g.d.z.l;

import android.content.Context;
import android.content.SharedPreferences;

public class m {
    public final SharedPreferences c;
    public final Object d = new Object();

    public m(Context context) {
        c = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
