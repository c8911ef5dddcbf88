package com.shared.util.helper;

import android.content.Context;

/** Reads this app's preferences (the file named after the package) and starts URLs and labels. */
public class AppUtils {
    public static String getPref(Context context, int mode, String key, String def) {
        return context.getSharedPreferences(context.getPackageName(), mode).getString(key, def);
    }

    public static StringBuilder buildUrl(String base, String path) {
        return new StringBuilder(base).append(path);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
