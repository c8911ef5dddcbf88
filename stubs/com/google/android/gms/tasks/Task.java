/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task) as Firebase Remote
 * Config and the splash use it, called members only, on a CompletableFuture. Complete listeners
 * are called on the main looper, as the real one does.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

public class Task<T> {
    private final CompletableFuture<T> future;

    public Task(CompletableFuture<T> future) {
        this.future = future;
    }

    public boolean isSuccessful() {
        return future.isDone() && !future.isCompletedExceptionally();
    }

    /** Null while unfinished or failed. */
    public T getResult() {
        // Play services throws here instead, IllegalStateException when unfinished and
        // RuntimeExecutionException when failed; this stub gives null.
        return isSuccessful() ? future.join() : null;
    }

    /** The continuation gets this task once it is done. */
    public <R> Task<R> continueWithTask(Executor executor, Function<Task<T>, Task<R>> continuation) {
        return new Task<>(future.handleAsync((result, error) -> continuation.apply(this), executor)
                .thenCompose(next -> next.future));
    }

    public <R> Task<R> onSuccessTask(Function<T, Task<R>> continuation) {
        return new Task<>(future.thenCompose(result -> continuation.apply(result).future));
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        future.whenComplete((result, error) -> main.post(() -> listener.onComplete(this)));
        return this;
    }

    public Task<T> addOnSuccessListener(Executor executor, Consumer<T> listener) {
        future.thenAcceptAsync(listener, executor);
        return this;
    }
}
