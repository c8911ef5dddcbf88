package app.movies.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.box.movies.activity.SelectPlayerActivity;
import com.box.movies.activity.WebviewActivity;

/**
 * The All button of the player selection: opens the web player, which offers every subtitle
 * itself, on the screen's link and the current time (seconds) that its token is made with.
 */
public class AllClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String link;
    private final Class<? extends Activity> webPlayer;

    /**
     * Takes videoUrl as it is now; a later change to the screen's field is not seen.
     */
    public AllClickListener(SelectPlayerActivity activity) {
        this(activity, activity.videoUrl, WebviewActivity.class);
    }

    /**
     * Lets a subclass pass another link or web player class.
     */
    protected AllClickListener(Activity activity, String link, Class<? extends Activity> webPlayer) {
        this.activity = activity;
        this.link = link;
        this.webPlayer = webPlayer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, webPlayer);
        // the web player keeps these keys Base64-encoded: the link's twice, the time's once
        intent.putExtra(new String(Base64.decode(new String(Base64.decode("YkdsdWF3PT0=", 0)), 0)), link);
        // Whole seconds, e.g. 1234567 ms gives "1234".
        intent.putExtra(new String(Base64.decode("dGltZQ==", 0)), String.valueOf(System.currentTimeMillis() / 1000));
        activity.startActivity(intent);
    }
}
