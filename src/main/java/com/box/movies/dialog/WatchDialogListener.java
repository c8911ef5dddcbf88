package com.box.movies.dialog;

import android.app.Dialog;
import android.view.View;

/** Watch button of the watch dialog: records the choice, closes the dialog and tells the callback. */
public class WatchDialogListener implements View.OnClickListener {
    private final WatchDialogState state;
    private final WatchDialogState.WatchDialogCallback callback;
    private final Dialog dialog;

    public WatchDialogListener(WatchDialogState state, WatchDialogState.WatchDialogCallback callback, Dialog dialog) {
        this.state = state;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        state.watch = true;
        dialog.dismiss();
        callback.onWatch();
    }
}
