/* Stand-in for Firebase Remote Config's ConfigContainer: the values of one fetch and its time (d). */
package c.g.d.z.l;

import java.util.Date;
import java.util.Map;

public class f_2 {
    public final Map<String, String> values;
    public final Date d;

    public f_2(Map<String, String> values, Date fetchTime) {
        this.values = values;
        this.d = fetchTime;
    }
}
