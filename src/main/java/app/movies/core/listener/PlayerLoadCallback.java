package app.movies.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movies.core.model.Subtitle;
import app.parser.HttpClient;

import com.box.movies.activity.ExoPlayerActivity;
import com.box.movies.activity.SelectPlayerActivity;
import com.box.movies.adapter.TextGridAdapter;
import com.cms.box.movies.R;

import java.util.ArrayList;

/**
 * The player endpoint's reply for the player selection: the caller's address as a number, which
 * the player hosts bind the video and subtitle addresses to. Fills the list (rcSub) with the
 * movie's subtitles, one per id in its "sub", and hides the loading text; a row opens the video
 * player with the video of the screen's link and that subtitle.
 */
public class PlayerLoadCallback implements HttpClient.ResponseListener {
    private final Activity activity;
    private final String link;
    private final String movieId;
    private final String subtitleId;
    /**
     * The selection screen's own list, shared with the adapter. It is refilled in place, so touch
     * it only on the UI thread.
     */
    private final ArrayList<Subtitle> sources;

    public PlayerLoadCallback(SelectPlayerActivity activity, String movieId, String subtitleId) {
        this(activity, activity.videoUrl, movieId, subtitleId, activity.sources);
    }

    protected PlayerLoadCallback(Activity activity, String link, String movieId, String subtitleId, ArrayList<Subtitle> sources) {
        this.activity = activity;
        this.link = link;
        this.movieId = movieId;
        this.subtitleId = subtitleId;
        this.sources = sources;
    }

    @Override
    public void onSuccess(String response) {
        // The reply is the bare address. trim drops surrounding spaces and line breaks so they
        // don't end up in the URLs.
        final String ip = response.trim();
        // onSuccess runs on HttpClient's background thread, so the list and views are changed on
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first so a repeated reply does not add duplicate rows.
                sources.clear();
                // String.valueOf turns a null id into "null", so split always yields at least one
                // entry. For example, "12,40" gives Subtitle 1 (sub=12) and Subtitle 2 (sub=40).
                for (String id : String.valueOf(subtitleId).split(",")) {
                    Subtitle subtitle = new Subtitle();
                    // Numbered by position, so titles start at 1 with no gaps.
                    subtitle.title = "Subtitle " + (sources.size() + 1);
                    subtitle.url = "https://media.example/sub.php?id=" + movieId + "&sub=" + id + "&ip=" + ip;
                    sources.add(subtitle);
                }
                RecyclerView list = activity.findViewById(R.id.rcSub);
                list.setLayoutManager(new LinearLayoutManager(activity));
                // The address is appended with "&ip=", so the link must already carry a query
                // string.
                list.setAdapter(new Rows(link + "&ip=" + ip));
                activity.findViewById(R.id.tvLoadding).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onError() {
        // Leaves the list as it was and shows the error in place of the loading text.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView) activity.findViewById(R.id.tvLoadding)).setText(R.string.player_error);
            }
        });
    }

    /**
     * An inner class, so it reads the same sources list that was just refilled.
     */
    private class Rows extends TextGridAdapter<Subtitle> {
        private final String video;

        Rows(String video) {
            super(activity, sources);
            this.video = video;
        }

        @Override
        protected String label(Subtitle subtitle) {
            return subtitle.title;
        }

        @Override
        protected void onClick(Subtitle subtitle) {
            Intent intent = new Intent(activity, ExoPlayerActivity.class);
            // the video player keeps these keys Base64-encoded
            intent.putExtra(new String(Base64.decode("cGxheWVyX3VybA==", 0)), video);
            intent.putExtra(new String(Base64.decode("c3ViX3VybA==", 0)), subtitle.url);
            activity.startActivity(intent);
        }
    }
}
