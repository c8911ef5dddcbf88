/*
 * Stand-in for the old in-app billing helper (obfuscated c.d.a.a.a.j_2) as ProActivity calls it.
 * There is no Play Store here: nothing is ever paid, so l() answers unpaid and a purchase ends in
 * the handler's error callback.
 */
package c.d.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.Date;

public class j_2 {
    public static Date b_4 = new Date(0);

    private final h_2 handler;

    public interface h_2 {
        void a();

        void b();

        void c(String productId, n details);

        void d(int errorCode, Throwable error);
    }

    public j_2(Context context, String merchantId, h_2 handler) {
        this.handler = handler;
    }

    /** Binds to the billing service; there is none to bind to. */
    public void j() {
    }

    /** Whether the product is owned: never. */
    public boolean l(String productId) {
        return false;
    }

    /** Starts the purchase of a product; with no store to pay it, the handler gets an error. */
    public void purchase(Activity activity, String productId) {
        handler.d(1, null);
    }
}
