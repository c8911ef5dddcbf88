/* Stand-in for Firebase Remote Config's fetch() ending: a successful fetch completes with no value. */
package c.g.d.z;

import c.g.b.b.i.i_2;
import c.g.d.z.l.f_2;

import java.util.function.Function;

public class b_2 implements Function<f_2, i_2<Void>> {
    public static final b_2 a = new b_2();

    @Override
    public i_2<Void> apply(f_2 fetched) {
        return c.g.b.b.b.l.s(null);
    }
}
