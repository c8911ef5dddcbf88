/*
 * Click handler that dismisses the dialog passed to its constructor and does nothing else.
 */
package app.common.core.dialog;

import android.app.Dialog;
import android.view.View;

/** The install prompt's Cancel button: closes the dialog. */
public class CancelButtonListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelButtonListener(InstallPrompt prompt, InstallPrompt.Listener listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
