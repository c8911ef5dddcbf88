/* Stand-in for Google Play services' Tasks helper (com.google.android.gms.tasks.Tasks), called members only. */
package c.g.b.b.b;

import c.g.b.b.i.i_2;

import java.util.concurrent.CompletableFuture;

public class l {
    /** forResult(result): a task already done with the result. */
    public static <T> i_2<T> s(T result) {
        return new i_2<>(CompletableFuture.completedFuture(result));
    }
}
