package com.box.movies.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the store page of the player package when it is not installed. */
public class PlayerLauncher {
    public void launch(Activity activity, String packageName) {
        // Opens the Play web address for the package; packageName is appended as given.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
