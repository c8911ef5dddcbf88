package app.parser;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the get_episode reply (posts with custom_fields) into the server links of its first post:
 * "player" gives their number, "player_N_embed_player" each link. Null when the reply has none.
 */
public class ServerParser {
    public ArrayList<String> parse(String json) {
        try {
            // Only the first post is read. No posts, a missing key, bad JSON or a non-numeric
            // "player" all end in null.
            JSONObject fields = new JSONObject(json).getJSONArray("posts").getJSONObject(0).getJSONObject("custom_fields");
            ArrayList<String> servers = new ArrayList<>();
            // Indexes run 0 to player-1, e.g. "2" reads player_0 and player_1. "0" gives an empty
            // list, not null.
            for (int i = 0; i < Integer.parseInt(fields.getString("player")); i++) {
                servers.add(fields.getString("player_" + i + "_embed_player"));
            }
            return servers;
        } catch (Exception e) {
            return null;
        }
    }
}
