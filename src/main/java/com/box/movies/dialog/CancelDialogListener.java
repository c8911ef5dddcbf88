package com.box.movies.dialog;

import android.app.Dialog;

/** Close button of the watch dialog: closes the dialog. */
public class CancelDialogListener extends WatchDialogListener {
    /**
     * Behaves as the watch button: it dismisses the dialog and nothing more.
     */
    public CancelDialogListener(WatchDialogState state, WatchDialogState.WatchDialogCallback callback, Dialog dialog) {
        super(state, callback, dialog);
    }
}
