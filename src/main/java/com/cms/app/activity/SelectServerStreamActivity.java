/*
 * Counts each opening in the "watchx" preference, shows an ad, then lists stream choices taken
 * from intent extras. For any type other than "tvshows", it shows one numbered entry per "server"
 * string in a vertical list. For "tvshows", it pairs the "server" and "title" lists by index and
 * shows them in a three-column grid. That grid's click listener holds the stored domain. The
 * "type" extra must be present, since equals is called on it.
 */
package com.cms.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.shared.util.helper.AppUtils;
import com.box.movies.adapter.ServerGridAdapter;
import com.box.movies.adapter.MovieGridAdapter;
import com.box.movies.model.Genre;
import com.box.movies.model.MovieItem;
import com.box.movies.util.AdHelper;

import com.cms.box.movies.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectServerStreamActivity extends AppCompatActivity {

    public ArrayList<String> server = new ArrayList<>();
    public ArrayList<String> title = new ArrayList<>();
    public ArrayList<String> servers2 = new ArrayList<>();

    public ArrayList<Genre> serverItems = new ArrayList<>();
    /**
     * Set from the "open" extra, so it is null when that extra is missing.
     */
    public String openMode = "0";
    public RecyclerView listStream;
    public String type ;
    public String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);

        Intent intent = getIntent();
        listStream = (RecyclerView) this.findViewById(R.id.dex_RcData);
         type = intent.getStringExtra("type");
         action = intent.getStringExtra("action");
        openMode = intent.getStringExtra("open");
        Context context = getApplicationContext();
        SharedPreferences watchPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Reads the count with a default of 0 and adds 1, so the first opening stores 1. commit
        // writes it before the method goes on.
        int watchCount = watchPrefs.getInt("watchx", 0) + 1;
        SharedPreferences.Editor editor = watchPrefs.edit();
        editor.putInt("watchx", watchCount);
        editor.commit();
        new AdHelper().show(this, new AdHelper.AdListener() {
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

        if (!type.equals("tvshows")) {

            server = intent.getStringArrayListExtra("server");
            // Entries are numbered from 1, so index 0 becomes "Server 1".
            for (int i = 0; i < server.size(); i++) {
                Genre item = new Genre();
                String serverValue = server.get(i);
                try {
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    String prefKey;
                    try {
                        // The preference key is stored Base64-encoded and decoded again on each
                        // pass. If decoding throws, the key becomes empty.
                        byte[] data = Base64.decode("YXV0aA==", Base64.DEFAULT);
                        prefKey = null;
                        try {
                            prefKey = new String(data, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        prefKey = "";
                    }
                    // without the flag only the part before the first quote is kept
                    if (!Boolean.valueOf(preferences.getBoolean(prefKey, false))) {
                        // Keeps the text before the first double quote: 'abc"def' becomes 'abc', a
                        // value with no quote is unchanged, and '"abc' becomes empty. A value that
                        // is only a quote gives an empty array, so the index throws, the catch
                        // runs and the original value is kept.
                        serverValue = serverValue.split("\"")[0];
                    }
                } catch (Exception e) {
                }
                item.url = serverValue;
                item.name = AppUtils.startBuilder("Server ").append(i + 1).toString();
                serverItems.add(item);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            this.listStream.setLayoutManager(layoutManager);
            RecyclerView.Adapter adapterStream = new ServerGridAdapter(getApplicationContext(), serverItems, new ServerGridAdapter.OnServerClickListener() {
                // This version's own code gives a server tap nothing to do.
                @Override
                public void onClick(Genre item) {
                }
            });
            adapterStream.notifyDataSetChanged();

            this.listStream.setAdapter(adapterStream);
            listStream.setNestedScrollingEnabled(false);
            listStream.setHasFixedSize(false);

        } else {


                if (title != null) {
                    servers2 = intent.getStringArrayListExtra("server");
                    title    = intent.getStringArrayListExtra("title");
                    ArrayList<MovieItem> Titles = new ArrayList<>();
                    // Loops over the titles and takes the server at the same index, so the
                    // "server" list needs at least as many entries as "title".
                    for (int i = 0; i < title.size(); i++) {
                        MovieItem titleItem = new MovieItem();
                        titleItem.title = title.get(i);
                        titleItem.server = servers2.get(i);
                        Titles.add(titleItem);
                    }

                    // The domain preference defaults to empty and goes to the click listener that
                    // each grid tile uses.
                    String url = getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("domain", "");
                    GridLayoutManager layoutManager2 = new GridLayoutManager(getApplicationContext(), 3);
                    this.listStream.setLayoutManager(layoutManager2);
                    RecyclerView.Adapter adapterStream = new MovieGridAdapter(getApplicationContext(), Titles, new ServerClickListener(this, url));

                    adapterStream.notifyDataSetChanged();

                    this.listStream.setAdapter(adapterStream);
                    listStream.setNestedScrollingEnabled(false);
                    listStream.setHasFixedSize(false);

                }


        }


    }

}
