package com.shared.util.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cms.box.movies.R;

/**
 * Reads this app's preferences (the file named after the package), starts URLs and labels, and
 * reports a list page that could not be loaded.
 */
public class AppUtils {
    /**
     * Reads a string from the preferences file named after the package. def is returned when the
     * key is absent.
     */
    public static String getPref(Context context, int mode, String key, String def) {
        return context.getSharedPreferences(context.getPackageName(), mode).getString(key, def);
    }

    /**
     * Plain concatenation with no separator added, for example "a/" + "b" gives "a/b".
     */
    public static StringBuilder buildUrl(String base, String path) {
        return new StringBuilder(base).append(path);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * On the UI thread of a still attached screen: runs the screen's step that takes the failed
     * page back, hides its loading views (if it has them) and tells the user.
     */
    public static void loadFailed(final Activity activity, final View loadLayout, final Runnable takeBack) {
        // A null activity, as with a detached fragment, skips everything, including takeBack.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // takeBack runs before the toast, on the UI thread.
                    takeBack.run();
                    if (loadLayout != null) {
                        loadLayout.setVisibility(View.GONE);
                    }
                    Toast.makeText(activity, R.string.load_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
