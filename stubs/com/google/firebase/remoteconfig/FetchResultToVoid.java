/* Stand-in for Firebase Remote Config's fetch() ending: a successful fetch completes with no value. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.function.Function;

public class FetchResultToVoid implements Function<ConfigContainer, Task<Void>> {
    public static final FetchResultToVoid INSTANCE = new FetchResultToVoid();

    @Override
    public Task<Void> apply(ConfigContainer fetched) {
        return Tasks.forResult(null);
    }
}
