/*
 * Runs PostListParser on JSON replies built inside the test: {"count","posts"} for lists and
 * {"post"} for one post. It checks that posts without custom_fields are dropped and missing fields
 * stay null, and that HTML is stripped from content. It also checks that parsePostsInRange inserts
 * ad slots with id "-1", that TV shows' episode lists and iframe players are read, and that
 * ciphered fields are deciphered with keys stored in preferences.
 */
package app.parser;

import android.content.Context;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.model.Movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PostListParserTest {
    /**
     * The Robolectric application supplies the preference file that the parser reads its keys
     * from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The content wraps the id in a b tag, so the description asserts show that the tag is
     * stripped.
     */
    private static JSONObject movie(String id, JSONObject customFields) throws Exception {
        return new JSONObject().put("id", id).put("title", "Movie " + id).put("type", "movies")
                .put("content", "About <b>" + id + "</b>").put("custom_fields", customFields);
    }

    private static JSONObject fields(String poster) throws Exception {
        // Quality and embed player are JSON arrays here; the asserts show that their first element
        // is taken.
        return new JSONObject().put("poster_url", poster).put("player_0_quality_player", new JSONArray().put("HD"))
                .put("player_0_embed_player", new JSONArray().put("https://player.movies.example/e/1"));
    }

    private static String reply(JSONArray posts) throws Exception {
        return new JSONObject().put("count", posts.length()).put("posts", posts).toString();
    }

    @Test
    public void aPostWithoutCustomFieldsIsSkippedAndAMissingFieldStaysUnset() throws Exception {
        // Three posts: a full one, one with no custom_fields, and one whose embed player is a
        // JSON-array string with escaped slashes and no poster.
        JSONArray posts = new JSONArray()
                .put(movie("1", fields("https://img/1.jpg")))
                .put(new JSONObject().put("id", "2").put("title", "No fields").put("type", "movies").put("content", ""))
                .put(movie("3", new JSONObject().put("player_0_embed_player", "[\"https:\\/\\/player.movies.example\\/e\\/3\"]")));
        ArrayList<Movie> movies = new PostListParser(reply(posts), context).parsePosts();

        // Post "2" is dropped, so only two remain and the second is post "3".
        assertEquals(2, movies.size());
        assertEquals("Movie 1", movies.get(0).title);
        assertEquals("https://img/1.jpg", movies.get(0).poster);
        assertEquals("HD", movies.get(0).quality);
        assertEquals("About 1", movies.get(0).description);
        assertEquals("3", movies.get(1).id);
        // An absent poster_url leaves the field null rather than empty.
        assertNull(movies.get(1).poster);
        // The array given as a string is read too, with its escaped slashes restored.
        assertEquals("https://player.movies.example/e/3", movies.get(1).streamUrl);
    }

    @Test
    public void parsePostsInRangePutsAnAdSlotBeforeEveryNinthPost() throws Exception {
        // Ten posts with ids "0" to "9".
        JSONArray posts = new JSONArray();
        for (int i = 0; i < 10; i++) {
            posts.put(movie(String.valueOf(i), fields("https://img/" + i + ".jpg")));
        }
        ArrayList<Movie> movies = new PostListParser(reply(posts), context).parsePostsInRange();

        // 12 = 10 posts + 2 slots: a slot at index 0, posts 0 to 8 at 1 to 9, a slot at 10, and
        // post 9 at 11.
        assertEquals(12, movies.size());
        assertEquals("-1", movies.get(0).id);
        assertEquals("0", movies.get(1).id);
        assertEquals("8", movies.get(9).id);
        assertEquals("-1", movies.get(10).id);
        assertEquals("9", movies.get(11).id);
    }

    private static JSONObject show(String embed) throws Exception {
        // The episode count "2" sits in a bracketed JSON-array string, and episodes 0 and 1 are
        // read from their slug and "titlee" keys.
        return new JSONObject().put("temporadas_0_episodios", "[\"2\"]")
                .put("temporadas_0_episodios_0_slug", "s1e1").put("temporadas_0_episodios_0_titlee", "Pilot")
                .put("temporadas_0_episodios_1_slug", "s1e2").put("temporadas_0_episodios_1_titlee", "Second")
                .put("player_0_embed_player", embed);
    }

    @Test
    public void aShowWithEpisodesAndAPlayerIsListedOnceWithABracketedEpisodeCount() throws Exception {
        String posts = reply(new JSONArray().put(movie("5", show("https://player.movies.example/e/5"))));
        ArrayList<Movie> movies = new PostListParser(posts, context).parsePosts();
        ArrayList<Movie> withSlot = new PostListParser(posts, context).parsePostsInRange();

        // The show is listed once, although it has both episodes and a player.
        assertEquals(1, movies.size());
        assertEquals("[s1e1, s1e2]", movies.get(0).episodeSlugs.toString());
        // One ad slot at index 0 and the show at index 1.
        assertEquals(2, withSlot.size());
        assertEquals("[Pilot, Second]", withSlot.get(1).episodeTitles.toString());
    }

    @Test
    public void aSinglePostReadsABracketedEpisodeCountAndAnIframePlayer() throws Exception {
        // An iframe tag inside a JSON-array string; only its src is kept.
        String iframe = "[\"<iframe width=\\\"\\\" height=\\\"100%\\\" src=\\\"https:\\/\\/player.movies.example\\/e\\/9\\\" frameborder=\\\"0\\\" allowfullscreen=\\\"true\\\"><\\/iframe>\"]";
        Movie movie = new PostListParser(new JSONObject().put("post", movie("9", show(iframe))).toString(), context).parseSinglePost();

        assertEquals("[s1e1, s1e2]", movie.episodeSlugs.toString());
        // The src comes back with a trailing slash added.
        assertEquals("https://player.movies.example/e/9/", movie.streamUrl);
    }

    @Test
    public void cipheredFieldsAreDecryptedAndPlainOnesPassThrough() throws Exception {
        // key_1 holds key1 in base64, and key_2 holds inner ciphered with key1. key_3 holds key3
        // base64-encoded twice, and key_4 holds the base64 of outer ciphered with key3.
        String outer = "Hc3nY8eKd1uF6jTb";
        String inner = "Lp9sB4tJw6yC1oUd";
        String key1 = "Ma2xV7kQ9pRt4wZn";
        String key3 = "Tg5hJ1sN8bXc3vLq";
        // commit rather than apply, so the keys are written before the parser reads them.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("key_1", base64(key1))
                .putString("key_2", CipherHelper.create(key1, inner).value)
                .putString("key_3", base64(base64(key3)))
                .putString("key_4", base64(CipherHelper.create(key3, outer).value))
                .commit();
        // The poster is ciphered with inner, then with outer, so reading it back must undo outer
        // first.
        String poster = CipherHelper.create(outer, CipherHelper.create(inner, "https://img/secret.jpg").value).value;
        ArrayList<Movie> movies = new PostListParser(reply(new JSONArray().put(movie("7", fields(poster)))), context).parsePosts();

        assertEquals("https://img/secret.jpg", movies.get(0).poster);
        // A plain field in the same post passes through unchanged.
        assertEquals("HD", movies.get(0).quality);
    }

    private static String base64(String text) {
        // NO_WRAP keeps the encoded text on one line with no trailing newline.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }
}
