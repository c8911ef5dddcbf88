/* Stand-in for Google Play services' Tasks helper (com.google.android.gms.tasks.Tasks), called members only. */
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

public class Tasks {
    /** A task already done with the result. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(CompletableFuture.completedFuture(result));
    }
}
