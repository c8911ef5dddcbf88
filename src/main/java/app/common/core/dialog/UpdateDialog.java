/*
 * Builds and shows an AlertDialog with the update message and a single Update button that opens
 * the given link through an ACTION_VIEW intent.
 */
package app.common.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cms.box.movies.R;

/** Offers a newer version of the app; Update opens the given link. */
public class UpdateDialog {
    public void show(final Activity activity, final String link) {
        // AlertDialog is cancelable by default, so back or an outside tap closes this one without
        // opening anything.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uri.parse does no validation; if no installed app can view the link,
                        // startActivity throws ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                })
                .show();
    }
}
