package com.box.movies.dialog;

import android.app.Dialog;
import android.view.View;

/** Watch button of the watch dialog: closes the dialog, as the caller's callback asks nothing more. */
public class WatchDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public WatchDialogListener(WatchDialogState state, WatchDialogState.WatchDialogCallback callback, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; state and callback are never used here.
        dialog.dismiss();
    }
}
