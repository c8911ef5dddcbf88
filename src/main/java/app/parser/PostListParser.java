/*
 * Turns a JSON response into Movie objects: a list from a "posts" array, or one Movie from a
 * "post" object. The two list methods reset items, store the parsed array in posts, and then call
 * parsePost or parsePostWithPlaceholder for each index. Those helpers index into posts and append
 * to items, so they only work after a list method has set posts. Most custom fields go through a
 * key chain rebuilt from four values in the app's private SharedPreferences, are decrypted with
 * CipherHelper, and are stripped of JSON quoting. Each field sits in its own try block, so one bad
 * field leaves only that Movie property unset.
 */
package app.parser;

import android.content.Context;
import android.text.Html;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Movie;

/**
 * An instance is stateful: the list methods replace items and posts, and the per-post helpers read
 * and fill those same fields. Running two list calls on one instance at the same time would mix
 * their results, because nothing here is synchronized.
 */
public class PostListParser {
    /**
     * Raw response text. parsePosts, parsePostsInRange and parseSinglePost each parse it from
     * scratch, so it can be replaced between calls to reuse the instance.
     */
    public String json;
    /**
     * Result list for the list methods. Each of them assigns a fresh list at its start, so a list
     * returned earlier keeps its contents after a later call but is no longer the one being
     * filled.
     */
    public ArrayList<Movie> items = new ArrayList<>();
    /**
     * Array parsed by the most recent list call. parsePost and parsePostWithPlaceholder read
     * elements from it by index, so it stays null until parsePosts or parsePostsInRange has got
     * past its JSON parsing.
     */
    public JSONArray posts;
    /**
     * Used only to open the SharedPreferences file named after the package in MODE_PRIVATE, which
     * holds key_1 to key_4, and to read that package name.
     */
    public Context context;
    /**
     * Lower bound for parsePostsInRange. When positive, indices from startIndex up to endIndex are
     * skipped. With the default 0, every index is parsed and endIndex is ignored.
     */
    public int startIndex = 0;
    /**
     * Upper bound for parsePostsInRange; only indices strictly greater than it are parsed again.
     * When it is 0 or less, nothing at or past a positive startIndex is parsed.
     */
    public int endIndex = 0;

    /**
     * Only stores the inputs. No parsing happens until a parse method runs, and items starts as an
     * empty list, not null.
     */
    public PostListParser(String json, Context context) {
        this.json = json;
        this.context = context;
    }

    /**
     * Builds one Movie per element of the "posts" array and returns items. It returns null only
     * when the outer JSON or the "posts" value can't be parsed; an empty array gives an empty
     * list. parsePost catches its own failures and drops those posts, so the list can be shorter
     * than the array but never holds a half-failed header.
     */
    public ArrayList<Movie> parsePosts() {
        // A fresh list for each call, so a second call never appends to the list returned by the
        // first.
        items = new ArrayList<>();
        try {
            JSONObject baseJsonResponse = new JSONObject(json);
            // The "posts" value is read as text and parsed into a JSONArray. It is kept in the
            // posts field because parsePost reads its elements from there, not from a parameter.
            posts = new JSONArray(baseJsonResponse.getString("posts"));
            if (posts != null && posts.length() > 0) {

                // Items keep the array order. Posts that parsePost drops leave no gap and no
                // placeholder.
                for (int i = 0; i < posts.length(); i++) {
                    parsePost(i);
                }
                return items;
            }
        } catch (Exception ignored) {
            // Reached when the response itself is unreadable or has no "posts" key. Callers must
            // tell this null apart from an empty list.
            return null;
        }

        return items;
    }


    /**
     * Builds one Movie from the "post" object in json and always returns it, never null. If the
     * header or custom_fields fail to parse, the Movie comes back with whatever fields were set up
     * to that point. It neither reads nor changes items or posts, so it can run on an instance
     * used for lists.
     */
    public Movie parseSinglePost() {
        Movie data = new Movie();
        JSONObject custom_fields;

        try {
            JSONObject baseJsonResponse = new JSONObject(json);
            // The "post" value is read as text and parsed into its own JSONObject. A missing
            // "post" key throws JSONException, and an empty Movie is returned.
            JSONObject o = new JSONObject(baseJsonResponse.getString("post"));
            // getString throws for a missing key instead of returning null. A post without id,
            // title, type or content therefore leaves through the catch below, with only the
            // fields read before it set.
            if (o.getString("id") != null) {
                data.setId((o.getString("id")));
            }

            if (o.getString("title") != null) {
                // Turns the two numeric HTML entities found in titles, &#8217; (right single
                // quote) and &#038; (ampersand), into plain ' and &.
                data.setTitle(o.getString("title").replaceAll("&#8217;", "'").replaceAll("&#038;", "&"));
            }

            if (o.getString("type") != null) {
                data.setType(o.getString("type"));
            }

            if (o.getString("content") != null) {
                // Html.fromHtml renders the HTML body to plain text, so tags are dropped and
                // entities are decoded before the content is stored.
                data.setContent(Html.fromHtml(o.getString("content")).toString());
            }

            if (o.getString("custom_fields") == null) {
                return data;
            }
            // Every block below reads from custom_fields. That is why a failure here returns early
            // instead of going on with an undefined object.
            custom_fields = new JSONObject(o.getString("custom_fields"));
        } catch (JSONException e) {
            e.printStackTrace();
            return data;
        }

        try {
            // Each field block below repeats the same key derivation before decrypting its own
            // value. A change to the key scheme has to be made in every block of all three parsing
            // methods.
            String ff_img = custom_fields.getString("featureds_img");

            // The stored keys decrypt one another; the field is then decrypted with both results.
            String mKey_t;
            try {
                // key_1 is Base64-decoded into the key that unlocks key_2. A missing preference
                // falls back to the empty default. Malformed Base64 makes Base64.decode throw
                // IllegalArgumentException, which lands in the generic catch and gives an empty
                // key.
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            // key_2 is taken as stored, with no Base64 step. If the decrypt below throws, mEnc_t
            // keeps this raw text and is still used as the second field key.
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                // CipherHelper.decrypt returns an object whose value field holds the plaintext.
                // Every decrypt in this file reads .value in the same way and swallows any
                // exception.
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                // key_3 is Base64-decoded twice, once here and once more into sec_t, and the
                // result is the key used to decrypt key_4.
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                // key_4 is decoded once and becomes the ciphertext that sec_t decrypts into the
                // first field key.
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            // Starts out as the decoded key_4. If its decrypt throws, the field is still
            // decrypted, with that text used as the key.
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                // Two passes: first with the key from key_3 and key_4, then with the key from
                // key_1 and key_2. A pass that throws keeps the value from the step before, so a
                // field can come out decrypted twice, once, or as stored.
                ff_img = CipherHelper.decrypt(mNonce, ff_img).value;
            } catch (Exception ignored) {
            }
            try {
                ff_img = CipherHelper.decrypt(mEnc_t, ff_img).value;
            } catch (Exception ignored) {
            }
            // The featured image is stored exactly as decrypted. This method applies no bracket or
            // slash cleanup to it.
            data.setFeaturedImage(ff_img);
        } catch (Exception ignored) {
        }

        try {
            // On this path views is only cleaned, not decrypted. The cleanup drops the [" and "]
            // wrappers, deletes every forward slash, then turns each backslash into a slash:
            // ["a\/b"] becomes a\/b, then a\b, then a/b.
            String views = custom_fields.getString("views").replace("[\"", "").replace("\"]", "").replaceAll("\\/", "");
            data.setViews(views.replaceAll("\\\\", "/"));
        } catch (Exception ignored) {
        }

        try {
            // Quality of the first player. The episode block further down calls setQuality again
            // when it gets that far, so its value replaces this one.
            String playerd_url = custom_fields.getString("player_0_quality_player");

            String mKey_t;
            try {
                // The preference reads and both decrypt steps run again in this block, even though
                // the result is the same as in the featured-image block.
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                playerd_url = CipherHelper.decrypt(mNonce, playerd_url).value;
            } catch (Exception ignored) {
            }
            try {
                playerd_url = CipherHelper.decrypt(mEnc_t, playerd_url).value;
            } catch (Exception ignored) {
            }
            // Stored as decrypted, without cleanup. A missing player_0_quality_player key skips
            // this block, and quality stays unset unless the episode block sets it.
            data.setQuality(playerd_url);
        } catch (Exception ignored) {
        }

        try {
            // The poster URL goes through both decrypt passes and is stored without cleanup.
            String poster_url = custom_fields.getString("poster_url");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                poster_url = CipherHelper.decrypt(mNonce, poster_url).value;
            } catch (Exception ignored) {
            }
            try {
                poster_url = CipherHelper.decrypt(mEnc_t, poster_url).value;
            } catch (Exception ignored) {
            }
            data.setPosterUrl(poster_url);
        } catch (Exception ignored) {
        }

        try {
            // Like views, the rating is cleaned but not decrypted on this path. A missing
            // imdbRating key only skips this block.
            String rating = custom_fields.getString("imdbRating").replace("[\"", "").replace("\"]", "").replaceAll("\\/", "");
            data.setRating(rating.replaceAll("\\\\", "/"));
        } catch (Exception ignored) {
        }

        try {
            // The YouTube id is decrypted with both keys and stored without the bracket and slash
            // cleanup that the list paths apply.
            String playerd_url = custom_fields.getString("youtube_id");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                playerd_url = CipherHelper.decrypt(mNonce, playerd_url).value;
            } catch (Exception ignored) {
            }
            try {
                playerd_url = CipherHelper.decrypt(mEnc_t, playerd_url).value;
            } catch (Exception ignored) {
            }
            data.setYoutubeId(playerd_url);
        } catch (Exception ignored) {
        }

        try {
            // Country text is cleaned with the same bracket and slash steps as views. A missing
            // key only ends this block.
            String country = custom_fields.getString("Country").replace("[\"", "").replace("\"]", "").replaceAll("\\/", "");
            country = country.replaceAll("\\\\", "/");
        } catch (Exception ignored) {
        }

        try {
            // Runtime gets the same bracket, slash and backslash cleanup, inside its own try.
            String runt = custom_fields.getString("Runtime").replace("[\"", "").replace("\"]", "").replaceAll("\\/", "")
                    .replaceAll("\\\\", "/");
        } catch (Exception ignored) {
        }

        try {
            // The embed count comes from the "player" field after both decrypt passes.
            // Integer.parseInt then gets that text with no bracket stripping, so it has to be
            // plain digits. Otherwise parseInt throws and no embed list is stored.
            ArrayList<String> embed_player = new ArrayList<>();
            String custom_url = custom_fields.getString("player");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                custom_url = CipherHelper.decrypt(mNonce, custom_url).value;
            } catch (Exception ignored) {
            }
            try {
                custom_url = CipherHelper.decrypt(mEnc_t, custom_url).value;
            } catch (Exception ignored) {
            }

            // Example: a count of 3 reads player_0_embed_player, player_1_embed_player and
            // player_2_embed_player in that order. A count of 0 stores an empty list, and a
            // missing embed key abandons the whole list.
            int player_num = Integer.parseInt(custom_url);
            for (int num_temp = 0; num_temp < player_num; num_temp++) {
                String embed = custom_fields.getString("player_" + num_temp + "_embed_player");

                try {
                    // Embeds reuse the two keys derived above for the count instead of deriving
                    // them again for each entry.
                    embed = CipherHelper.decrypt(mNonce, embed).value;
                } catch (Exception ignored) {
                }
                try {
                    embed = CipherHelper.decrypt(mEnc_t, embed).value;
                } catch (Exception ignored) {
                }
                embed_player.add(embed);
            }
            // The list is stored only after every embed was read, so a partial list never reaches
            // the Movie.
            data.setEmbedPlayers(embed_player);
        } catch (Exception ignored) {
        }

        try {
            // Episode slugs and titles go into two parallel lists. Both adds happen only after
            // both fields of an episode were read, so position n in each list refers to the same
            // episode.
            ArrayList<String> mSlug = new ArrayList<>();
            ArrayList<String> mTitle = new ArrayList<>();
            // Only season 0 is read: temporadas_0_episodios gives its episode count, and no other
            // season index appears in the keys.
            String mepisode = custom_fields.getString("temporadas_0_episodios");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                mepisode = CipherHelper.decrypt(mNonce, mepisode).value;
            } catch (Exception ignored) {
            }
            try {
                mepisode = CipherHelper.decrypt(mEnc_t, mepisode).value;
            } catch (Exception ignored) {
            }

            // After the [" and "] wrappers are stripped, the count must be digits. For example,
            // ["8"] gives 8 and episodes 0 to 7 are read. Any other text throws here and skips
            // slugs, titles and the episode number.
            int mEpisodeCount = Integer.parseInt(mepisode.replace("[\"", "").replace("\"]", ""));
            for (int index_t = 0; index_t < mEpisodeCount; index_t++) {
                // A try for each episode: a missing or failing episode is logged and left out, so
                // the lists can hold fewer entries than the count.
                try {
                    // Keys are built from the index; the third episode, for example, reads
                    // temporadas_0_episodios_2_slug and temporadas_0_episodios_2_titlee.
                    String tvshow_eps_slug = custom_fields.getString("temporadas_0_episodios_" + index_t + "_slug");
                    try {
                        tvshow_eps_slug = CipherHelper.decrypt(mNonce, tvshow_eps_slug).value;
                    } catch (Exception ignored) {
                    }
                    try {
                        tvshow_eps_slug = CipherHelper.decrypt(mEnc_t, tvshow_eps_slug).value;
                    } catch (Exception ignored) {
                    }
                    tvshow_eps_slug = tvshow_eps_slug.replace("[\"", "");
                    tvshow_eps_slug = tvshow_eps_slug.replace("\"]", "");
                    String tvshow_eps_title = custom_fields.getString("temporadas_0_episodios_" + index_t + "_titlee");
                    try {
                        tvshow_eps_title = CipherHelper.decrypt(mNonce, tvshow_eps_title).value;
                    } catch (Exception ignored) {
                    }
                    try {
                        tvshow_eps_title = CipherHelper.decrypt(mEnc_t, tvshow_eps_title).value;
                    } catch (Exception ignored) {
                    }
                    mTitle.add(tvshow_eps_title.replace("[\"", "").replace("\"]", ""));
                    mSlug.add(tvshow_eps_slug);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            data.setEpisodeSlugs(mSlug);
            data.setEpisodeTitles(mTitle);
            // tv_eps_num is decrypted but not cleaned on this path, and it replaces the quality
            // set from player_0_quality_player. If it is missing, the throw skips only this step,
            // because slugs and titles were stored just before.
            String mEps_num = custom_fields.getString("tv_eps_num");
            try {
                mEps_num = CipherHelper.decrypt(mNonce, mEps_num).value;
            } catch (Exception ignored) {
            }
            try {
                mEps_num = CipherHelper.decrypt(mEnc_t, mEps_num).value;
            } catch (Exception ignored) {
            }
            data.setQuality(mEps_num);
        } catch (Exception ignored) {
        }

        try {
            String custom_url = custom_fields.getString("player_0_embed_player");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                custom_url = CipherHelper.decrypt(mNonce, custom_url).value;
            } catch (Exception ignored) {
            }
            try {
                custom_url = CipherHelper.decrypt(mEnc_t, custom_url).value;
            } catch (Exception ignored) {
            }
            // Uses the same iframe-to-URL cleanup as the list parsers.
            data.setStreamUrl("https://" + custom_url.replace("[\"", "").replace("\"]", "").replace("<iframe width=\\\"\\\" height=\\\"100%\\\" src=\\\"", "").replace("\" frameborder=\\\"0\\\" allowfullscreen=\\\"true\\\"><\\/iframe>", "").replaceAll("\\/", "").replaceAll("\\\\", "/").replaceAll("https://", "").replaceAll("http://", "")
                    .replaceAll("//", ""));
        } catch (Exception ignored) {
        }

        // The Movie comes back whether or not any custom field succeeded, so callers may get one
        // with only a header.
        return data;
    }


    /**
     * Same flow as parsePosts, but each index goes through parsePostWithPlaceholder, and a window
     * of indices can be skipped. Example with startIndex 3, endIndex 6 and 10 posts: indices 0 to
     * 2 and 7 to 9 are parsed. Because index 0 and index 9 each get a placeholder first, items
     * ends up as placeholder, p0, p1, p2, p7, p8, placeholder, p9.
     */
    public ArrayList<Movie> parsePostsInRange() {
        items = new ArrayList<>();
        try {
            JSONObject baseJsonResponse = new JSONObject(json);
            posts = new JSONArray(baseJsonResponse.getString("posts"));
            if (posts != null && posts.length() > 0) {

                for (int i = 0; i < posts.length(); i++) {
                    // The spacing for placeholders: indices divisible by 9 (0, 9, 18 and so on)
                    // get a placeholder just before their post. Skipped indices get none, even if
                    // they are divisible by 9.
                    int type_temp = 9;
                    // The case is picked in order: below a positive startIndex, startIndex equal
                    // to 0, or above a positive endIndex. A negative startIndex falls through to
                    // the endIndex test alone, so with endIndex also not positive no post is
                    // parsed at all.
                    if (startIndex > 0 && i < startIndex) {
                        parsePostWithPlaceholder(i, type_temp);
                    } else if (startIndex == 0) {
                        parsePostWithPlaceholder(i, type_temp);
                    } else if (endIndex > 0 && i > endIndex) {
                        parsePostWithPlaceholder(i, type_temp);
                    }
                }

                return items;
            }
        } catch (Exception ignored) {
            // Null only for an unreadable response or a missing or unparseable "posts" value;
            // failures for single posts are handled inside the helper.
            return null;
        }

        return items;
    }

    /**
     * Parses posts[i] into a Movie and appends it to items; posts must already be set by a list
     * method. All header fields must be present, and after that each custom field is optional. The
     * Movie reaches items only through the episode block or the stream-URL block at the end, so a
     * post with neither is dropped.
     */
    public final void parsePost(int i) {
        Movie data;
        JSONObject custom_fields;
        try {
            // An index out of range, or an element that isn't an object, throws here and ends the
            // method with nothing added.
            JSONObject o = new JSONObject(posts.get(i).toString());

            // A local Movie, so nothing half-built is left in a field when the method returns
            // early.
            data = new Movie();

            if (o.getString("id") != null) {
                data.setId((o.getString("id")));
            }

            if (o.getString("title") != null) {
                data.setTitle(o.getString("title").replaceAll("&#8217;", "'").replaceAll("&#038;", "&"));
            }

            if (o.getString("type") != null) {
                data.setType((o.getString("type")));
            }

            if (o.getString("content") != null) {
                data.setContent(Html.fromHtml(o.getString("content")).toString());
            }

            if (o.getString("custom_fields") == null) {
                // A post whose custom_fields key is missing never reaches items, even though its
                // header fields parsed.
                return;
            }
            custom_fields = new JSONObject(o.getString("custom_fields"));
        } catch (Exception ignored) {
            return;
        }

        try {
            // The featured image is decrypted with both keys and stored without cleanup, as in
            // parseSinglePost.
            String ff_img = custom_fields.getString("featureds_img");

            // The stored keys decrypt one another; the field is then decrypted with both results.
            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            // key_2 is decrypted with the key from key_1. If that fails, the raw stored text
            // stands in as the second field key.
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                ff_img = CipherHelper.decrypt(mNonce, ff_img).value;
            } catch (Exception ignored) {
            }
            try {
                ff_img = CipherHelper.decrypt(mEnc_t, ff_img).value;
            } catch (Exception ignored) {
            }
            data.setFeaturedImage(ff_img);
        } catch (Exception ignored) {
        }

        try {
            // Unlike parseSinglePost, this path decrypts views before the bracket and slash
            // cleanup.
            String views = custom_fields.getString("views");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                views = CipherHelper.decrypt(mNonce, views).value;
            } catch (Exception ignored) {
            }
            try {
                views = CipherHelper.decrypt(mEnc_t, views).value;
            } catch (Exception ignored) {
            }
            // Cleanup runs after both decrypt passes, so the wrappers and escaped slashes it
            // removes are those in the decrypted text.
            views = views.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "");
            data.setViews(views.replaceAll("\\\\", "/"));
        } catch (Exception ignored) {
        }

        try {
            // The YouTube id is decrypted and then cleaned, so escaped slashes in it become plain
            // ones.
            String playerd_url = custom_fields.getString("youtube_id");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                playerd_url = CipherHelper.decrypt(mNonce, playerd_url).value;
            } catch (Exception ignored) {
            }
            try {
                playerd_url = CipherHelper.decrypt(mEnc_t, playerd_url).value;
            } catch (Exception ignored) {
            }
            playerd_url = playerd_url.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
            data.setYoutubeId(playerd_url);
        } catch (Exception ignored) {
        }

        try {
            // Stored after cleanup. The episode block below overwrites it with the episode number
            // when tv_eps_num is present.
            String player_d_quality = custom_fields.getString("player_0_quality_player");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                player_d_quality = CipherHelper.decrypt(mNonce, player_d_quality).value;
            } catch (Exception ignored) {
            }
            try {
                player_d_quality = CipherHelper.decrypt(mEnc_t, player_d_quality).value;
            } catch (Exception ignored) {
            }
            player_d_quality = player_d_quality.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
            data.setQuality(player_d_quality);
        } catch (Exception ignored) {
        }

        try {
            // The poster URL is left exactly as decrypted, with no bracket or slash cleanup, in
            // this path too.
            String poster_url = custom_fields.getString("poster_url");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                poster_url = CipherHelper.decrypt(mNonce, poster_url).value;
            } catch (Exception ignored) {
            }
            try {
                poster_url = CipherHelper.decrypt(mEnc_t, poster_url).value;
            } catch (Exception ignored) {
            }
            data.setPosterUrl(poster_url);
        } catch (Exception ignored) {
        }

        try {
            // Country is decrypted with both keys and cleaned. A failure at any step is swallowed
            // without affecting the other blocks.
            String country = custom_fields.getString("Country");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                country = CipherHelper.decrypt(mNonce, country).value;
            } catch (Exception ignored) {
            }
            try {
                country = CipherHelper.decrypt(mEnc_t, country).value;
            } catch (Exception ignored) {
            }
            country = country.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
        } catch (Exception ignored) {
        }

        try {
            // Runtime follows the same read, decrypt and clean sequence inside its own try.
            String runtime = custom_fields.getString("Runtime");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                runtime = CipherHelper.decrypt(mNonce, runtime).value;
            } catch (Exception ignored) {
            }
            try {
                runtime = CipherHelper.decrypt(mEnc_t, runtime).value;
            } catch (Exception ignored) {
            }
            runtime = runtime.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
        } catch (Exception ignored) {
        }

        try {
            // The rating gets the same decrypt-then-clean sequence as views before it is stored.
            String rating = custom_fields.getString("imdbRating");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                rating = CipherHelper.decrypt(mNonce, rating).value;
            } catch (Exception ignored) {
            }
            try {
                rating = CipherHelper.decrypt(mEnc_t, rating).value;
            } catch (Exception ignored) {
            }
            rating = rating.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
            data.setRating(rating);
        } catch (Exception ignored) {
        }

        try {
            ArrayList<String> embed_player = new ArrayList<>();
            // Here the player count is not decrypted, only stripped of its wrappers, so ["2"]
            // gives 2. Integer.parseInt runs on every loop test, and a non-numeric count throws on
            // the first test, so no embed list is stored.
            String player_num = custom_fields.getString("player").replace("[\"", "").replace("\"]", "");
            for (int num_temp = 0; num_temp < Integer.parseInt(player_num); num_temp++) {
                String embed = custom_fields.getString("player_" + num_temp + "_embed_player");

                // On this path the whole key derivation runs again for every embed, inside the
                // loop.
                String mKey_t;
                try {
                    mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                            .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    mKey_t = null;
                } catch (Exception ignored) {
                    mKey_t = "";
                }
                String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
                try {
                    mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
                } catch (Exception ignored) {
                }
                String mNonce_t;
                try {
                    mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                            .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    mNonce_t = null;
                } catch (Exception ignored) {
                    mNonce_t = "";
                }
                String sec_t;
                try {
                    sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    sec_t = null;
                } catch (Exception ignored) {
                    sec_t = "";
                }
                String enc_t;
                try {
                    enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                            .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    enc_t = null;
                } catch (Exception ignored) {
                    enc_t = "";
                }
                String mNonce = enc_t;
                try {
                    mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
                } catch (Exception ignored) {
                }

                try {
                    embed = CipherHelper.decrypt(mNonce, embed).value;
                } catch (Exception ignored) {
                }
                try {
                    embed = CipherHelper.decrypt(mEnc_t, embed).value;
                } catch (Exception ignored) {
                }
                try {
                    embed = CipherHelper.decrypt(mNonce, embed).value;
                } catch (Exception ignored) {
                }
                try {
                    embed = CipherHelper.decrypt(mEnc_t, embed).value;
                } catch (Exception ignored) {
                }
                embed = "https://" + embed.replace("[\"", "").replace("\"]", "").replace("<iframe width=\\\"\\\" height=\\\"100%\\\" src=\\\"", "").replace("\" frameborder=\\\"0\\\" allowfullscreen=\\\"true\\\"><\\/iframe>", "").replaceAll("\\/", "").replaceAll("\\\\", "/").replaceAll("https://", "").replaceAll("http://", "")
                        .replaceAll("//", "");
                embed_player.add(embed);
            }
            // The list is stored only if the count and every embed parsed; a single failure leaves
            // the embed players unset.
            data.setEmbedPlayers(embed_player);
        } catch (Exception ignored) {
        }

        try {
            // On this path slugs and titles are stored as decrypted, without the bracket stripping
            // that the other two methods apply.
            ArrayList<String> mSlug = new ArrayList<>();
            ArrayList<String> mTitle = new ArrayList<>();

            String mepisode = custom_fields.getString("temporadas_0_episodios");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                mepisode = CipherHelper.decrypt(mNonce, mepisode).value;
            } catch (Exception ignored) {
            }
            try {
                mepisode = CipherHelper.decrypt(mEnc_t, mepisode).value;
            } catch (Exception ignored) {
            }

            // The episode count must be digits once its wrappers are gone; ["5"] gives 5 and reads
            // episodes 0 to 4. Otherwise this block fails, and the post can reach items only
            // through the stream-URL block.
            int mEpisodeCount = Integer.parseInt(mepisode.replace("[\"", "").replace("\"]", ""));

            // A failing episode is logged and skipped, and both lists stay the same length because
            // each add needs both fields.
            for (int index_t = 0; index_t < mEpisodeCount; index_t++) {
                try {
                    String tvshow_eps_slug = custom_fields.getString("temporadas_0_episodios_" + index_t + "_slug");
                    try {
                        tvshow_eps_slug = CipherHelper.decrypt(mNonce, tvshow_eps_slug).value;
                    } catch (Exception ignored) {
                    }
                    try {
                        tvshow_eps_slug = CipherHelper.decrypt(mEnc_t, tvshow_eps_slug).value;
                    } catch (Exception ignored) {
                    }

                    String tvshow_eps_title = custom_fields.getString("temporadas_0_episodios_" + index_t + "_titlee");
                    try {
                        tvshow_eps_title = CipherHelper.decrypt(mNonce, tvshow_eps_title).value;
                    } catch (Exception ignored) {
                    }
                    try {
                        tvshow_eps_title = CipherHelper.decrypt(mEnc_t, tvshow_eps_title).value;
                    } catch (Exception ignored) {
                    }
                    mTitle.add(tvshow_eps_title);
                    mSlug.add(tvshow_eps_slug);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            data.setEpisodeSlugs(mSlug);
            data.setEpisodeTitles(mTitle);

            // A separate try, so a missing tv_eps_num still lets the Movie be appended below.
            try {
                String mEps_Num = custom_fields.getString("tv_eps_num");
                try {
                    mEps_Num = CipherHelper.decrypt(mNonce, mEps_Num).value;
                } catch (Exception ignored) {
                }
                try {
                    mEps_Num = CipherHelper.decrypt(mEnc_t, mEps_Num).value;
                } catch (Exception ignored) {
                }
                // The episode number gets the full cleanup and replaces any quality set earlier
                // from the first player.
                data.setQuality(mEps_Num.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/"));
            } catch (Exception ignored) {
            }

            // This append runs only if the episode data parsed. When the block fails, the post
            // reaches items through the stream-URL block below.
            this.items.add(data);
        } catch (Exception ignored) {
        }

        try {
            // Runs even after the episode block has appended data. Because data is the same
            // object, setting the stream URL here also updates the entry already in items.
            String custom_url = custom_fields.getString("player_0_embed_player");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                custom_url = CipherHelper.decrypt(mNonce, custom_url).value;
            } catch (Exception ignored) {
            }
            try {
                custom_url = CipherHelper.decrypt(mEnc_t, custom_url).value;
            } catch (Exception ignored) {
            }

            data.setStreamUrl("https://" + custom_url.replace("[\"", "").replace("\"]", "").replace("<iframe width=\\\"\\\" height=\\\"100%\\\" src=\\\"", "").replace("\" frameborder=\\\"0\\\" allowfullscreen=\\\"true\\\"><\\/iframe>", "").replaceAll("\\/", "").replaceAll("\\\\", "/").replaceAll("https://", "").replaceAll("http://", "")
                    .replaceAll("//", ""));
            // Appends after the stream URL is set, unless the episode block already did.
            if (!this.items.contains(data)) {
                this.items.add(data);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same field handling as parsePost, with these differences: a placeholder Movie with id "-1"
     * may come before the post, the featured image is cleaned, the embed count is decrypted,
     * embeds are stored without URL cleanup, and episode slugs and titles are stripped of
     * wrappers.
     */
    public final void parsePostWithPlaceholder(int i, int type_temp) {
        Movie data;
        JSONObject custom_fields;
        try {
            // every type_temp-th position gets a placeholder entry with id "-1"
            if (i % type_temp == 0) {
                data = new Movie();
                data.setId("-1");
                items.add(data);
            }
            // Reads the same element as parsePost, from posts as set by parsePostsInRange.
            JSONObject o = new JSONObject(posts.get(i).toString());

            data = new Movie();

            if (o.getString("id") != null) {
                data.setId((o.getString("id")));
            }

            if (o.getString("title") != null) {
                data.setTitle(o.getString("title").replaceAll("&#8217;", "'").replaceAll("&#038;", "&"));
            }

            if (o.getString("type") != null) {
                data.setType((o.getString("type")));
            }

            if (o.getString("content") != null) {
                data.setContent(Html.fromHtml(o.getString("content")).toString());
            }

            if (o.getString("custom_fields") == null) {
                return;
            }
            custom_fields = new JSONObject(o.getString("custom_fields"));
        } catch (Exception e) {
            // Unlike parsePost, header failures are logged before returning. The post is still
            // left out of items.
            e.printStackTrace();
            return;
        }

        try {
            String ff_img = custom_fields.getString("featureds_img");

            // The stored keys decrypt one another; the field is then decrypted with both results.
            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                ff_img = CipherHelper.decrypt(mNonce, ff_img).value;
            } catch (Exception ignored) {
            }
            try {
                ff_img = CipherHelper.decrypt(mEnc_t, ff_img).value;
            } catch (Exception ignored) {
            }
            data.setFeaturedImage(ff_img.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/"));
        } catch (Exception ignored) {
        }

        try {
            String views = custom_fields.getString("views");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                views = CipherHelper.decrypt(mNonce, views).value;
            } catch (Exception ignored) {
            }
            try {
                views = CipherHelper.decrypt(mEnc_t, views).value;
            } catch (Exception ignored) {
            }
            // Views are decrypted and then cleaned in one expression before they are stored.
            data.setViews(views.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/"));
        } catch (Exception ignored) {
        }

        try {
            String playerd_url = custom_fields.getString("youtube_id");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                playerd_url = CipherHelper.decrypt(mNonce, playerd_url).value;
            } catch (Exception ignored) {
            }
            try {
                playerd_url = CipherHelper.decrypt(mEnc_t, playerd_url).value;
            } catch (Exception ignored) {
            }
            playerd_url = playerd_url.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
            data.setYoutubeId(playerd_url);
        } catch (Exception ignored) {
        }

        try {
            // The quality is stored after cleanup, and a successful tv_eps_num read in the episode
            // block replaces it.
            String player_d_quality = custom_fields.getString("player_0_quality_player");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                player_d_quality = CipherHelper.decrypt(mNonce, player_d_quality).value;
            } catch (Exception ignored) {
            }
            try {
                player_d_quality = CipherHelper.decrypt(mEnc_t, player_d_quality).value;
            } catch (Exception ignored) {
            }
            player_d_quality = player_d_quality.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
            data.setQuality(player_d_quality);
        } catch (Exception ignored) {
        }

        try {
            // The poster URL is left as decrypted, matching the other two methods.
            String poster_url = custom_fields.getString("poster_url");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                poster_url = CipherHelper.decrypt(mNonce, poster_url).value;
            } catch (Exception ignored) {
            }
            try {
                poster_url = CipherHelper.decrypt(mEnc_t, poster_url).value;
            } catch (Exception ignored) {
            }
            data.setPosterUrl(poster_url);
        } catch (Exception ignored) {
        }

        try {
            // Country goes through the key derivation and decryption inside its own try, so a
            // failure cannot affect later blocks.
            String country = custom_fields.getString("Country");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                country = CipherHelper.decrypt(mNonce, country).value;
            } catch (Exception ignored) {
            }
            country = CipherHelper.decrypt(mEnc_t, country).value;
        } catch (Exception ignored) {
        }

        try {
            // Runtime is decrypted with both keys and cleaned. A missing key only skips this
            // block.
            String runt = custom_fields.getString("Runtime");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                runt = CipherHelper.decrypt(mNonce, runt).value;
            } catch (Exception ignored) {
            }
            try {
                runt = CipherHelper.decrypt(mEnc_t, runt).value;
            } catch (Exception ignored) {
            }
            runt = runt.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
        } catch (Exception ignored) {
        }

        try {
            // The rating is decrypted and then cleaned the same way as views before it is stored.
            String rating = custom_fields.getString("imdbRating");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                rating = CipherHelper.decrypt(mNonce, rating).value;
            } catch (Exception ignored) {
            }
            try {
                rating = CipherHelper.decrypt(mEnc_t, rating).value;
            } catch (Exception ignored) {
            }
            rating = rating.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "").replaceAll("\\\\", "/");
            data.setRating(rating);
        } catch (Exception ignored) {
        }

        try {
            ArrayList<String> embed_player = new ArrayList<>();
            // Unlike parsePost, the player count is decrypted with both keys here and then
            // stripped of its wrappers before parsing.
            String player = custom_fields.getString("player");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                player = CipherHelper.decrypt(mNonce, player).value;
            } catch (Exception ignored) {
            }
            try {
                player = CipherHelper.decrypt(mEnc_t, player).value;
            } catch (Exception ignored) {
            }

            // ["3"] gives 3, so the loop reads three embed fields. Non-digit text throws here and
            // leaves the embed players unset.
            int player_count = Integer.parseInt(player.replace("[\"", "").replace("\"]", ""));

            for (int num_temp = 0; num_temp < player_count; num_temp++) {
                // Embeds are stored as decrypted text, without the iframe-to-URL cleanup that
                // parsePost applies, and they reuse the keys derived for the count.
                String embed = custom_fields.getString("player_" + num_temp + "_embed_player");

                try {
                    embed = CipherHelper.decrypt(mNonce, embed).value;
                } catch (Exception ignored) {
                }
                try {
                    embed = CipherHelper.decrypt(mEnc_t, embed).value;
                } catch (Exception ignored) {
                }
                embed_player.add(embed);
            }
            data.setEmbedPlayers(embed_player);
        } catch (Exception ignored) {
        }

        try {
            ArrayList<String> mSlug = new ArrayList<>();
            ArrayList<String> mTitle = new ArrayList<>();
            // Season 0 only; the decrypted count drives the loop below, as in the other two
            // methods.
            String mepisode = custom_fields.getString("temporadas_0_episodios");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                mepisode = CipherHelper.decrypt(mNonce, mepisode).value;
            } catch (Exception ignored) {
            }
            try {
                mepisode = CipherHelper.decrypt(mEnc_t, mepisode).value;
            } catch (Exception ignored) {
            }

            // For example, ["4"] gives 4 and reads episodes 0 to 3; any other text skips the
            // episode data, and the append that follows it.
            int mEpisodeCount = Integer.parseInt(mepisode.replace("[\"", "").replace("\"]", ""));

            // Each episode has its own try, so one bad slug or title drops only that episode from
            // both lists.
            for (int index_t = 0; index_t < mEpisodeCount; index_t++) {
                try {
                    String tvshow_eps_slug = custom_fields.getString("temporadas_0_episodios_" + index_t + "_slug");
                    try {
                        tvshow_eps_slug = CipherHelper.decrypt(mNonce, tvshow_eps_slug).value;
                    } catch (Exception ignored) {
                    }
                    try {
                        tvshow_eps_slug = CipherHelper.decrypt(mEnc_t, tvshow_eps_slug).value;
                    } catch (Exception ignored) {
                    }
                    // Only the wrappers are stripped from slugs; no slash cleanup is applied to
                    // them.
                    tvshow_eps_slug = tvshow_eps_slug.replace("[\"", "").replace("\"]", "");

                    String tvshow_eps_title = custom_fields.getString("temporadas_0_episodios_" + index_t + "_titlee");
                    try {
                        tvshow_eps_title = CipherHelper.decrypt(mNonce, tvshow_eps_title).value;
                    } catch (Exception ignored) {
                    }
                    try {
                        tvshow_eps_title = CipherHelper.decrypt(mEnc_t, tvshow_eps_title).value;
                    } catch (Exception ignored) {
                    }
                    mTitle.add(tvshow_eps_title.replace("[\"", "").replace("\"]", ""));
                    mSlug.add(tvshow_eps_slug);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            data.setEpisodeSlugs(mSlug);
            data.setEpisodeTitles(mTitle);

            try {
                // A missing tv_eps_num is caught here and does not stop the append below.
                String mEps_Num = custom_fields.getString("tv_eps_num");
                try {
                    mEps_Num = CipherHelper.decrypt(mNonce, mEps_Num).value;
                } catch (Exception ignored) {
                }
                try {
                    mEps_Num = CipherHelper.decrypt(mEnc_t, mEps_Num).value;
                } catch (Exception ignored) {
                }
                // Cleaned in two steps, with the backslash swap done when it is stored, which
                // gives the same result as the single chain in parsePost.
                mEps_Num = mEps_Num.replace("[\"", "").replace("\"]", "").replaceAll("\\/", "");
                data.setQuality(mEps_Num.replaceAll("\\\\", "/"));
            } catch (Exception ignored) {
            }

            // As in parsePost, the Movie is appended here or else after the stream URL below.
            this.items.add(data);
        } catch (Exception ignored) {
        }

        try {
            // The first embed is read again here for the stream URL, and the keys are derived once
            // more.
            String custom_url = custom_fields.getString("player_0_embed_player");

            String mKey_t;
            try {
                mKey_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_1", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKey_t = null;
            } catch (Exception ignored) {
                mKey_t = "";
            }
            String mEnc_t = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_2", "");
            try {
                mEnc_t = CipherHelper.decrypt(mKey_t, mEnc_t).value;
            } catch (Exception ignored) {
            }
            String mNonce_t;
            try {
                mNonce_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_3", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mNonce_t = null;
            } catch (Exception ignored) {
                mNonce_t = "";
            }
            String sec_t;
            try {
                sec_t = new String(Base64.decode(mNonce_t, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sec_t = null;
            } catch (Exception ignored) {
                sec_t = "";
            }
            String enc_t;
            try {
                enc_t = new String(Base64.decode(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getString("key_4", ""), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                enc_t = null;
            } catch (Exception ignored) {
                enc_t = "";
            }
            String mNonce = enc_t;
            try {
                mNonce = CipherHelper.decrypt(sec_t, enc_t).value;
            } catch (Exception ignored) {
            }

            try {
                custom_url = CipherHelper.decrypt(mNonce, custom_url).value;
            } catch (Exception ignored) {
            }
            try {
                custom_url = CipherHelper.decrypt(mEnc_t, custom_url).value;
            } catch (Exception ignored) {
            }

            data.setStreamUrl("https://" + custom_url.replace("[\"", "").replace("\"]", "").replace("<iframe width=\\\"\\\" height=\\\"100%\\\" src=\\\"", "").replace("\" frameborder=\\\"0\\\" allowfullscreen=\\\"true\\\"><\\/iframe>", "").replaceAll("\\/", "").replaceAll("\\\\", "/").replaceAll("https://", "").replaceAll("http://", "")
                    .replaceAll("//", ""));
            // Checked after the URL is set, so a post whose episode block failed is appended here.
            // A post with neither episode data nor a first embed never reaches items.
            if (!this.items.contains(data)) {
                this.items.add(data);
            }
        } catch (Exception ignored) {
        }
    }

}
