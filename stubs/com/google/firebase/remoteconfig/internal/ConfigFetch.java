/*
 * Stand-in for Firebase Remote Config's fetch step: reads the config (a JSON object of string
 * values) from the address in the setting remoteconfig.url, the stand-in server on this machine,
 * and puts it in the fetched store. Any failure fails the fetch task.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

public class ConfigFetch implements Function<Task<ConfigContainer>, Task<ConfigContainer>> {
    private static final String DEFAULT_URL = "http://127.0.0.1:8765/config";
    private final ConfigFetchHandler handler;

    /** The stand-in fetches every time, whatever the minimum interval. */
    public ConfigFetch(ConfigFetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
    }

    @Override
    public Task<ConfigContainer> apply(Task<ConfigContainer> cached) {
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
            return handler.fetchedConfigsCache.put(new ConfigContainer(values, new Date()), false);
        } catch (Exception e) {
            throw new IllegalStateException("Remote config fetch from " + url + " failed", e);
        }
    }
}
