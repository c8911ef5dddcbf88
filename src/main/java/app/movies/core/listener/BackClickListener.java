package app.movies.core.listener;

import android.app.Activity;
import android.view.View;

/** The back button of a screen: closes its Activity. */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishing returns to the previous screen in the back stack.
        activity.finish();
    }
}
