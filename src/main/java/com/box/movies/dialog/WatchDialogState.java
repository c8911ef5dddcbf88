package com.box.movies.dialog;

/** The watch dialog's state, with the caller's side of the dialog. */
public class WatchDialogState {
    /**
     * Implemented by the side that opens the watch dialog. It declares no methods.
     */
    public interface WatchDialogCallback {
    }
}
