package app.common.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The prompt to install the app named by the "newapp" setting, through its store page. */
public class InstallPrompt {
    /** Told what the user chose; each event is optional. */
    public interface Listener {
        default void onCancelled() {
        }
    }

    public void openStorePage(Activity activity) {
        Context context = activity.getApplicationContext();
        String newApp = context.getSharedPreferences(context.getPackageName(), 0).getString("newapp", "");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newApp)));
    }
}
