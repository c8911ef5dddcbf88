package app.common.core.dialog;

import android.app.Activity;
import android.content.Context;

import com.box.movies.dialog.PlayerLauncher;

/** The prompt to install the app named by the "newapp" setting, through its store page. */
public class InstallPrompt {
    /** The caller's side of the prompt. */
    public interface Listener {
    }

    public void openStorePage(Activity activity) {
        Context context = activity.getApplicationContext();
        // Reads the private (mode 0) preferences named after the package. With no "newapp" stored,
        // the default "" is what gets passed on.
        new PlayerLauncher().launch(activity, context.getSharedPreferences(context.getPackageName(), 0).getString("newapp", ""));
    }
}
