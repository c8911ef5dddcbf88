/*
 * Opens a player-selection screen for one video link. It reads the link from an intent extra whose
 * name is kept as a Base64 literal decoded twice, rewrites the link into an https URL, and takes
 * its id and sub query parameters. It then posts to a fixed player endpoint and leaves the result
 * to PlayerLoadCallback, which gets this activity and both ids. The "open" extra, when present,
 * replaces the default mode "0".
 */
package com.box.movies.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.movies.core.listener.AllClickListener;
import app.movies.core.listener.PlayerLoadCallback;
import app.movies.core.model.Subtitle;
import app.parser.HttpClient;

import com.box.movies.util.AdLoader;
import com.cms.box.movies.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectPlayerActivity extends AppCompatActivity {
    public String videoUrl;

    public TextView loadingText;
    public Button allButton;
    public RecyclerView subtitleList;
    public String subtitleUrl;
    public String openMode = "0";
    /**
     * Subtitle entries for the subtitle list, filled outside this class.
     */
    public ArrayList<Subtitle> sources = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_player);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adView);
        new AdLoader().load(this, frameLayout);
        Intent intent = getIntent();
        // the name of the intent extra is Base64-encoded twice
        String decodedOnce = "";
        try {
            // First of the two decodes. If it can't produce text, the second decode gets no usable
            // input and its failure branch sets the key to an empty string.
            byte[] keyBytes = Base64.decode("YkdsdWF3PT0=", 0);
            try {
                decodedOnce = new String(keyBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                decodedOnce = null;
            }
        } catch (Exception e) {
        }
        String extraKey = null;
        try {
            byte[] extraKeyBytes = Base64.decode(decodedOnce, 0);
            try {
                extraKey = new String(extraKeyBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            extraKey = "";
        }
        this.videoUrl = intent.getStringExtra(extraKey);
        this.videoUrl = this.videoUrl.replace("http:\\/\\/", "").replace("\\/", "\\").replace("|&", "&").replace("/", "").replace("\\?", "?").replace("https:", "");
        this.videoUrl = new StringBuilder().append("https://").append(this.videoUrl).toString();
        if (intent.getStringExtra("open") != null) {
            this.openMode = intent.getStringExtra("open");
        }
        this.subtitleList = (RecyclerView) findViewById(R.id.rcSub);
        this.allButton = (Button) findViewById(R.id.btnAll);
        this.loadingText = (TextView) findViewById(R.id.tvLoadding);
        this.allButton.setOnClickListener(new AllClickListener(this));
        Uri uri = Uri.parse(this.videoUrl);
        // Uri returns null for a query parameter that is missing. Both ids are passed to the
        // callback as they are.
        String movieId = uri.getQueryParameter("id");
        String subtitleId = uri.getQueryParameter("sub");
        HttpClient jsonRequest = new HttpClient();
        SelectPlayerActivity selectPlayerActivity = this;
        selectPlayerActivity.getApplicationContext();
        // The post goes to a fixed address. The movie and subtitle ids reach only the callback,
        // which also gets this activity for updating the screen.
        jsonRequest.post("https://player.movies.example/ip2long.php", new PlayerLoadCallback(this, movieId, subtitleId));
    }
}
