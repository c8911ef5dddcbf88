package support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the stand-in server, its remote config in the app's preferences, waiting. */
public class StandIn {

    /** Starts the server and stores every remote config value in the preferences, as the splash does. */
    public static void loadConfig() throws Exception {
        StandInServer server = StandInServer.startDefault();
        // Every "{base}" in config.json becomes the running server's base, so all URLs in the
        // config point at it.
        JSONObject config = new JSONObject(StandInServer.read("config.json").replace("{base}", server.base()));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value is stored as a string. Non-string JSON values are stored as their text.
            editor.putString(key, config.getString(key));
        }
        // commit writes synchronously, so the app sees the values as soon as it starts.
        editor.commit();
    }

    /** Runs the main looper (replies arrive off it) until the condition holds, for at most 5 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(5000, condition);
    }

    /**
     * Each round advances the main looper by 20 ms and sleeps 20 ms of real time so server replies
     * can arrive. For example, 5000 ms gives at most 250 rounds.
     */
    public static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        for (long i = 0; i < millis / 20 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The looper is run and the condition checked once more after the last round, so a reply
        // that lands at the very end still counts. A timeout returns false rather than throwing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return condition.getAsBoolean();
    }
}
