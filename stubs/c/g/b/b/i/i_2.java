/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task) as Firebase Remote
 * Config and the splash use it, called members only, on a CompletableFuture. Complete listeners
 * are called on the main looper, as the real one does.
 */
package c.g.b.b.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

public class i_2<T> {
    private final CompletableFuture<T> future;

    public i_2(CompletableFuture<T> future) {
        this.future = future;
    }

    /** isSuccessful() */
    public boolean m() {
        return future.isDone() && !future.isCompletedExceptionally();
    }

    /** getResult(): null while unfinished or failed. */
    public T getResult() {
        return m() ? future.join() : null;
    }

    /** continueWithTask(executor, continuation): the continuation gets this task once it is done. */
    public <R> i_2<R> h(Executor executor, Function<i_2<T>, i_2<R>> continuation) {
        return new i_2<>(future.handleAsync((result, error) -> continuation.apply(this), executor)
                .thenCompose(next -> next.future));
    }

    /** onSuccessTask(continuation) */
    public <R> i_2<R> n(Function<T, i_2<R>> continuation) {
        return new i_2<>(future.thenCompose(result -> continuation.apply(result).future));
    }

    /** addOnCompleteListener(listener) */
    public i_2<T> b(d_2<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        future.whenComplete((result, error) -> main.post(() -> listener.a(this)));
        return this;
    }

    /** addOnSuccessListener(executor, listener) */
    public i_2<T> e(Executor executor, Consumer<T> listener) {
        future.thenAcceptAsync(listener, executor);
        return this;
    }
}
