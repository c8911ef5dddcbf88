/* Stand-in for Firebase Remote Config's step after activation: the fetched store is emptied once its values are active. */
package c.g.d.z;

import c.g.d.z.l.f_2;

import java.util.function.Consumer;

public class a_2 implements Consumer<f_2> {
    private final c_2 config;

    public a_2(c_2 config) {
        this.config = config;
    }

    @Override
    public void accept(f_2 activated) {
        config.c.clear();
    }
}
