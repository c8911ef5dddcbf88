package com.box.movies.dialog;

/** What was chosen in the watch dialog; the callback hears the choice. */
public class WatchDialogState {
    public boolean watch;

    public interface WatchDialogCallback {
        default void onWatch() {
        }

        default void onCancel() {
        }
    }
}
