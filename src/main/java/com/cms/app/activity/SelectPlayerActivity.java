/*
 * Shows an ad, then reads a stream URL from an intent extra whose key is kept as a
 * twice-Base64-encoded constant. It rewrites that URL into an https address and reads its "id" and
 * "sub" query parameters. It then posts to a lookup endpoint with a PlayerLoadCallback that holds
 * this activity and both values. The "all" button gets an AllClickListener.
 */
package com.cms.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import core.app.main.listener.AllClickListener;
import core.app.main.listener.PlayerLoadCallback;
import app.movies.core.model.Subtitle;
import app.parser.HttpClient;

import com.box.movies.util.AdHelper;
import com.cms.box.movies.R;
import com.shared.util.helper.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectPlayerActivity extends AppCompatActivity {

    public String url;

    public Button allButton;
    public TextView loadingText;
    /**
     * Stays "0" unless an "open" extra is present.
     */
    public String openMode = "0";
    public String label;
    public RecyclerView subtitleRecycler;

    public ArrayList<Subtitle> playerList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

          AdHelper adManager  = new AdHelper();
        adManager.show(this, new AdHelper.AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailed() {
            }
            @Override
            public void onAdClosed() {
            }
        });

        setContentView(R.layout.activity_select_player);
        Intent intent = getIntent();
        String extraKey = null;
        String encodedKey = "";
        // the extra's key is stored encoded twice
        try {
            // If decoding throws, encodedKey stays empty; if UTF-8 is unavailable it becomes null.
            // A null value makes the second decode throw, so extraKey ends up empty.
            byte[] data = Base64.decode("YkdsdWF3PT0=", Base64.DEFAULT);

            try {
                encodedKey = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedKey = null;
            }
        } catch (Exception e) {
        }
        try {
            byte[] data = Base64.decode(encodedKey, Base64.DEFAULT);
            try {
                extraKey = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            extraKey = "";
        }

        url = intent.getStringExtra(extraKey);
        url = url.replace("http:\\/\\/", "").replace("\\/", "\\").replace("|&", "&").replace("/", "").replace("\\?", "?").replace("https:", "");
        url = AppUtils.startBuilder("https://").append(url).toString();
        if (intent.getStringExtra("open") != null) {
            openMode = intent.getStringExtra("open");
        }
        subtitleRecycler = findViewById(R.id.rcSub);
        allButton = findViewById(R.id.btnAll);
        loadingText = findViewById(R.id.tvLoadding);
        allButton.setOnClickListener(new AllClickListener(this));

        // Either parameter is null if the URL has no such query key, and is passed on unchanged.
        Uri u = Uri.parse(url);
        String id = u.getQueryParameter("id");
        String s2 = u.getQueryParameter("sub");
        HttpClient httpClient = new HttpClient();
        httpClient.post("https://media.example/ip2long.php", new PlayerLoadCallback(this, id, s2));

    }

}
