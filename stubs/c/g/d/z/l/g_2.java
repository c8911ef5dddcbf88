/*
 * Stand-in for Firebase Remote Config's fetch step: reads the config (a JSON object of string
 * values) from the address in the setting remoteconfig.url, the stand-in server on this machine,
 * and puts it in the fetched store. Any failure fails the fetch task.
 */
package c.g.d.z.l;

import c.g.b.b.i.i_2;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

public class g_2 implements Function<i_2<f_2>, i_2<f_2>> {
    private static final String DEFAULT_URL = "http://127.0.0.1:8765/config";
    private final k handler;

    /** The stand-in fetches every time, whatever the minimum interval. */
    public g_2(k handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
    }

    @Override
    public i_2<f_2> apply(i_2<f_2> cached) {
        String url = System.getProperty("remoteconfig.url", DEFAULT_URL);
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return handler.g.e(new f_2(values, new Date()), false);
        } catch (Exception e) {
            throw new IllegalStateException("Remote config fetch from " + url + " failed", e);
        }
    }
}
