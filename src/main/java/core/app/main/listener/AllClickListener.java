package core.app.main.listener;

import com.cms.app.activity.SelectPlayerActivity;
import com.cms.app.activity.WebviewActivity;

/** The All button of the cms player selection: the box one, on this version's web player. */
public class AllClickListener extends app.movies.core.listener.AllClickListener {
    public AllClickListener(SelectPlayerActivity activity) {
        // Passes the screen's url, with WebviewActivity as the screen to open.
        super(activity, activity.url, WebviewActivity.class);
    }
}
