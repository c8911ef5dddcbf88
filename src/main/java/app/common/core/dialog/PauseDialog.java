package app.common.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cms.box.movies.R;

/** Tells the user the service is paused for now; its only button closes the screen. */
public class PauseDialog {
    public void show(final Activity activity) {
        // Not cancelable, so back or an outside tap can't close it. The button, which finishes the
        // activity, is the only way out.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.pause_message)
                .setCancelable(false)
                .setPositiveButton(R.string.pause_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
