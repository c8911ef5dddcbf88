package core.app.main.listener;

import com.cms.app.activity.SelectPlayerActivity;

/** The player endpoint's reply for the cms player selection: the box one, on this screen's list. */
public class PlayerLoadCallback extends app.movies.core.listener.PlayerLoadCallback {
    public PlayerLoadCallback(SelectPlayerActivity activity, String id, String sub) {
        // Hands the screen's url and playerList to the shared callback, together with id and sub.
        super(activity, activity.url, id, sub, activity.playerList);
    }
}
