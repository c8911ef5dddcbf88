/*
 * Stand-in for the app's detail and favourites API: one post of catalog.json (get_post), the
 * servers of an episode from episodes.json (get_episode, ciphered like the lists when "encode" is
 * "1"), and this device's list kept while the server runs (device_share.php insert and report,
 * check_fav, get_myfav).
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DetailApi {
    private static final String[] SHARED = {"postid", "title", "description", "banner", "poster", "quality", "rate", "type"};
    private final Map<String, Map<String, JSONObject>> lists = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> reports = new HashMap<>();

    static void register(StandInServer server) {
        DetailApi api = new DetailApi();
        server.route("/api/get_post.php", (query, client) -> new JSONObject().put("status", "ok")
                .put("post", find(server, "catalog.json", "id", query.get("id"))).toString());
        server.route("/api/get_episode.php", (query, client) -> CatalogApi.encode(new JSONObject().put("status", "ok")
                .put("count", 1).put("posts", new JSONArray().put(find(server, "episodes.json", "slug", query.get("id")))).toString()));
        server.route("/config/device_share.php", (query, client) -> api.share(query));
        server.route("/api/check_fav.php", (query, client) -> new JSONObject()
                .put("result", api.list(api.lists, query.get("device")).containsKey(query.get("id")) ? "exists" : "none").toString());
        server.route("/api/get_myfav.php", (query, client) -> api.favorites(query));
    }

    static JSONObject find(StandInServer server, String file, String key, String value) throws Exception {
        JSONArray posts = new JSONArray(StandInServer.read(file).replace("{base}", server.base()));
        for (int i = 0; i < posts.length(); i++) {
            if (posts.getJSONObject(i).getString(key).equals(value)) {
                return posts.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no post with " + key + " " + value);
    }

    synchronized Map<String, JSONObject> list(Map<String, Map<String, JSONObject>> lists, String device) {
        return lists.computeIfAbsent(String.valueOf(device), d -> new LinkedHashMap<>());
    }

    synchronized String share(Map<String, String> query) throws Exception {
        boolean report = "report".equals(query.get("action"));
        Map<String, JSONObject> list = list(report ? reports : lists, query.get("device"));
        String postid = query.get("postid");
        if (list.containsKey(postid)) {
            return new JSONObject().put("result", report ? "already reported" : "exists").toString();
        }
        JSONObject entry = new JSONObject();
        for (String field : SHARED) {
            entry.put(field, query.getOrDefault(field, ""));
        }
        list.put(postid, entry);
        return new JSONObject().put("result", report ? "reported" : "inserted").toString();
    }

    synchronized String favorites(Map<String, String> query) throws Exception {
        int limit = Integer.parseInt(query.getOrDefault("limit", "48"));
        int from = Math.max(0, Integer.parseInt(query.getOrDefault("page", "1")) - 1) * limit;
        List<JSONObject> all = new ArrayList<>(list(lists, query.get("device")).values());
        JSONArray posts = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            posts.put(all.get(i));
        }
        return new JSONObject().put("status", "ok").put("count", posts.length()).put("posts", posts).toString();
    }
}
