package app.common.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The install prompt's Install button: closes the dialog and opens the new app's store page. */
public class InstallButtonListener implements View.OnClickListener {
    private final InstallPrompt prompt;
    private final Activity activity;
    private final Dialog dialog;

    public InstallButtonListener(InstallPrompt prompt, Activity activity, Dialog dialog) {
        this.prompt = prompt;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the store page opens, so the dialog is not left showing on return.
        dialog.dismiss();
        prompt.openStorePage(activity);
    }
}
