/*
 * Lists streaming servers for a title and acts on the one the user picks. For posts, each link in
 * the "server" extra becomes a numbered entry. A tap then opens SelectPlayerActivity, hands the
 * link to another app named by the "notice" preference, or opens a download page, depending on the
 * "action" extra. For "tvshows", episode titles and keys from the extras fill a grid. Tapping an
 * episode fetches its servers, decrypts them when needed, parses them and starts this activity
 * again as a posts list with the same action and open values.
 */
package com.box.movies.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.shared.util.helper.AppUtils;
import com.box.movies.adapter.MovieGridAdapter;
import com.box.movies.adapter.ServerGridAdapter;
import com.box.movies.model.Genre;
import com.box.movies.model.MovieItem;
import app.parser.CipherHelper;
import app.parser.HttpClient;
import app.parser.ServerParser;

import com.cms.box.movies.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectServerStreamActivity extends AppCompatActivity
{
    /**
     * Raw server links. In the posts path they come from the "server" extra; after an episode tap
     * they are replaced by ServerParser's result and forwarded.
     */
    public ArrayList<String> serverUrls = new ArrayList();
    public RecyclerView serverList;
    /**
     * Episode titles from the "title" extra. They are read side by side with serverLinks, so index
     * j of one belongs to index j of the other.
     */
    public ArrayList<String> serverTitles = new ArrayList();
    public ArrayList<String> serverLinks = new ArrayList();
    /**
     * Rows shown in the posts path, each holding a cleaned link and a "Server n" name.
     */
    public ArrayList<Genre> serverItems = new ArrayList();
    /**
     * Copied from the "open" extra and forwarded unchanged to the player or to the next server
     * list.
     */
    public String openFlag="0";
    public String contentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        serverList = (RecyclerView) findViewById(R.id.dex_RcData);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        contentType = type;
        this.actionType = intent.getStringExtra("action");
        this.openFlag = intent.getStringExtra("open");
        // Any type other than "tvshows" is treated as a list of servers for one post.
        if (!type.equals("tvshows")) {
            this.serverUrls = intent.getStringArrayListExtra("server");
            int i = 0;
            // Entries are built in extra order. The counter is increased before it is appended, so
            // names run "Server 1", "Server 2" and so on.
            while (i < this.serverUrls.size()) {
                Genre genre = new Genre();
                String serverUrl = this.serverUrls.get(i);
                try {
                    Context applicationContext = SelectServerStreamActivity.this.getApplicationContext();
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0);
                    String prefKey;
                    try {
                        // The preference key comes from a Base64 literal decoded here; the flag
                        // stored under it decides how links are cut.
                        byte[] keyBytes = Base64.decode("YXV0aA==", 0);
                        prefKey = null;
                        try {
                            prefKey = new String(keyBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        prefKey = "";
                    }
                    // unless the flag is set, only the part before the first quote is used
                    if (!Boolean.valueOf(sharedPreferences.getBoolean(prefKey, false)).booleanValue()) {
                        // Example: a link of the form a?id=1"rest becomes a?id=1.
                        serverUrl = serverUrl.split("\"")[0];
                    }
                } catch (Exception e) {
                }
                genre.url = serverUrl;
                StringBuilder sb = new StringBuilder();
                sb.append("Server ");
                i++;
                sb.append(i);
                genre.name = sb.toString();
                this.serverItems.add(genre);
            }
            // Servers are listed as a single vertical column, unlike the three-column episode
            // grid.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.serverList.setLayoutManager(layoutManager);
            ServerGridAdapter serverAdapter = new ServerGridAdapter(getApplicationContext(), this.serverItems, new ServerGridAdapter.OnServerClickListener() {
                @Override
                public void onClick(final Genre s) {
                    final String container = AppUtils.getPref(SelectServerStreamActivity.this.getApplicationContext(), 0, "notice_link", "");
                    final String notice = AppUtils.getPref(SelectServerStreamActivity.this.getApplicationContext(), 0, "notice", "");
                // getPref results are used directly. The cast branch needs a "notice" value that holds
                // a package and a class separated by a comma; without one, a cast tap does nothing.
                if (container != null) {
                    final String[] split = notice.split(",");
                    // The player gets the chosen link under the "link" extra and the open mode
                    // under "open".
                    if (SelectServerStreamActivity.this.actionType.equals("watch"))
                    {
                        final Intent intent = new Intent(SelectServerStreamActivity.this.getApplicationContext(), SelectPlayerActivity.class);
                        intent.putExtra("link", s.url);
                        intent.putExtra("open", openFlag);
                        // The activity is started from the application context's side.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SelectServerStreamActivity.this.startActivity(intent);
                    }
                    else
                    {
                        if (SelectServerStreamActivity.this.actionType.equals("cast") && split.length > 1)
                        {
                            // Every double slash, including the one after the scheme, becomes
                            // single. An ampersand is appended before the link is handed to the
                            // component named by split[0] and split[1].
                            String castLink = s.url.replaceAll("\\/\\/", "/");
                            Intent intent2 = new Intent(Intent.ACTION_MAIN);
                            intent2.setComponent(new ComponentName(split[0], split[1]));
                            intent2.putExtra("extra_url", castLink+"&");
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            SelectServerStreamActivity.this.startActivity(intent2);
                            Toast.makeText(SelectServerStreamActivity.this,"Cast",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            if(SelectServerStreamActivity.this.actionType.equals("download"))
                            {
                                // The download page gets the link's id query parameter and the
                                // entry's "Server n" name as its title.
                                String id=Uri.parse(s.url).getQueryParameter("id");
                                String url=new StringBuilder().append("http://download.movies.example/listDownload?id=").append(id).append("&title=").append(s.name).toString();
                                Intent intentLink = new Intent(Intent.ACTION_VIEW);
                                intentLink.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentLink.setData(Uri.parse(url));
                                startActivity(intentLink);

                            }
                        }
                    }
                }
            }
            });
            // After the adapter is set, taps go to the listener above; actionType decides what
            // each one does.
            serverAdapter.notifyDataSetChanged();
            this.serverList.setAdapter(serverAdapter);
            this.serverList.setNestedScrollingEnabled(false);
            this.serverList.setHasFixedSize(false);

        } else if (this.serverTitles != null) {
            this.serverLinks = intent.getStringArrayListExtra("server");
            this.serverTitles = intent.getStringArrayListExtra("title");
            ArrayList<MovieItem> newItems = new ArrayList<>();
            // The loop runs over the titles, so the "server" list must be at least as long, since
            // index j is read from both.
            for (int j = 0; j < this.serverTitles.size(); j++) {
                MovieItem movieItem = new MovieItem();
                movieItem.title = this.serverTitles.get(j);
                movieItem.server = this.serverLinks.get(j);
                newItems.add(movieItem);
            }
        // Read once and captured by the click handler, so every episode request uses the same
        // domain.
        String domain = AppUtils.getPref(getApplicationContext(), 0, "domain", "");

        Context applicationContext = getApplicationContext();
        GridLayoutManager layoutManager2 = new GridLayoutManager(applicationContext, 3);
        serverList.setLayoutManager(layoutManager2);
        MovieGridAdapter movieGridAdapter= new MovieGridAdapter(getApplicationContext(), newItems, new MovieGridAdapter.OnMovieClickListener() {
            @Override
            public void onClick(MovieItem item) {
                Toast.makeText(SelectServerStreamActivity.this.getApplicationContext(), "Getting server...", Toast.LENGTH_SHORT).show();
                Context clickContext = SelectServerStreamActivity.this.getApplicationContext();
                // Example: with episode key "55", the URL is domain + the get_episode preference +
                // "55&count=15".
                new HttpClient().get(new StringBuilder().append(domain).append(clickContext.getSharedPreferences(clickContext.getPackageName(), 0).getString("get_episode", "")).append(item.server).append("&count=15").toString(), new HttpClient.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Context applicationContext = SelectServerStreamActivity.this.getApplicationContext();
                            // Same two-stage decryption as in the search screen: the key_7/key_8
                            // key first, then the key_5/key_6 key. Because the whole stage sits in
                            // one try, a failure keeps the response as far as it got.
                            if (applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).getString("encode", "0").equals("1")) {
                                try {
                                    Context applicationContext2 = SelectServerStreamActivity.this.getApplicationContext();
                                    CipherHelper outerKey = CipherHelper.decrypt(applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), 0).getString("key_5", ""), applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), 0).getString("key_6", ""));
                                    Context applicationContext3 = SelectServerStreamActivity.this.getApplicationContext();
                                    String innerKey = CipherHelper.decrypt(applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), 0).getString("key_7", ""), applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), 0).getString("key_8", "")).value;
                                    try {
                                        response = CipherHelper.decrypt(innerKey, response).value;
                                    } catch (Exception e) {
                                    }
                                    response = CipherHelper.decrypt(outerKey.value, response).value;

                                } catch (Exception e) {
                                }
                            }
                            // Only a null parse result counts as failure. A non-null list is
                            // passed on even when it is empty.
                            SelectServerStreamActivity.this.serverUrls = new ServerParser().parse(response);
                            if (SelectServerStreamActivity.this.serverUrls != null) {
                                try {
                                    SelectServerStreamActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The same activity is reopened as a server list, with
                                            // the same action and open mode.
                                            Intent intent = new Intent(SelectServerStreamActivity.this.getApplicationContext(), SelectServerStreamActivity.class);
                                            intent.putExtra("type", "posts");
                                            intent.putExtra("action",actionType);
                                            intent.putExtra("open", openFlag);
                                            intent.putStringArrayListExtra("server", SelectServerStreamActivity.this.serverUrls);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            SelectServerStreamActivity.this.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                    // Failures while starting the next screen show the same
                                    // message as a failed fetch.
                                    Toast.makeText(SelectServerStreamActivity.this.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(SelectServerStreamActivity.this.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(SelectServerStreamActivity.this.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        // A network error gives the same message as a parse failure, so the user
                        // can't tell them apart.
                        Toast.makeText(SelectServerStreamActivity.this.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        movieGridAdapter.notifyDataSetChanged();
        serverList.setAdapter(movieGridAdapter);
        serverList.setNestedScrollingEnabled(false);
        serverList.setHasFixedSize(false);
    }
}

    /**
     * Set from the "action" extra in onCreate and read by every click handler. "watch", "cast" and
     * "download" pick the three tap behaviours, and the episode path forwards it unchanged.
     */
    public String actionType;
}
