/*
 * Stand-in for the app's post API (in the shape of a WordPress JSON API): recent posts (of one
 * "type" if asked), the posts of a category ("slug") and a search in the titles ("search"), each
 * paged by "count" and "page", computed from catalog.json. When the remote config's "encode" is
 * "1", replies are ciphered the way the app deciphers them: AES with the key that key_5 deciphers
 * from key_6 inside, and with the key that key_7 deciphers from key_8 outside.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CatalogApi {
    interface Filter {
        boolean accept(JSONObject post) throws Exception;
    }

    static void register(StandInServer server) {
        server.route("/api/get_recent_posts/", (query, client) -> reply(server, query,
                post -> query.get("type") == null || query.get("type").equals(post.getString("type"))));
        server.route("/api/get_category_posts/", (query, client) -> reply(server, query,
                post -> post.getJSONArray("categories").toString().contains("\"" + query.get("slug") + "\"")));
        server.route("/api/get_search_results/", (query, client) -> reply(server, query,
                post -> post.getString("title").toLowerCase().contains(query.get("search").toLowerCase())));
    }

    static String reply(StandInServer server, Map<String, String> query, Filter filter) throws Exception {
        JSONArray catalog = new JSONArray(StandInServer.read("catalog.json").replace("{base}", server.base()));
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < catalog.length(); i++) {
            if (filter.accept(catalog.getJSONObject(i))) {
                found.add(catalog.getJSONObject(i));
            }
        }
        int count = number(query.get("count"), 10);
        int page = Math.max(1, number(query.get("page"), 1));
        JSONArray posts = new JSONArray();
        for (int i = (page - 1) * count; i < Math.min(found.size(), page * count); i++) {
            posts.put(found.get(i));
        }
        String reply = new JSONObject().put("status", "ok").put("count", posts.length())
                .put("count_total", found.size()).put("pages", (found.size() + count - 1) / count)
                .put("posts", posts).toString();
        return encode(reply);
    }

    /** The reply as it goes out: ciphered when the remote config's "encode" is "1". */
    static String encode(String reply) throws Exception {
        JSONObject config = new JSONObject(StandInServer.read("config.json"));
        if (!"1".equals(config.optString("encode"))) {
            return reply;
        }
        String inner = aes(Cipher.DECRYPT_MODE, config.getString("key_5"), config.getString("key_6"));
        String outer = aes(Cipher.DECRYPT_MODE, config.getString("key_7"), config.getString("key_8"));
        return aes(Cipher.ENCRYPT_MODE, outer, aes(Cipher.ENCRYPT_MODE, inner, reply));
    }

    private static int number(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /** AES with the key string's bytes; Base64 text on the ciphered side. */
    static String aes(int mode, String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
