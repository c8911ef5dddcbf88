/*
 * Stand-in for the player hosts (player.movies.example, media.example) and the test host
 * (movies-api.example): the player endpoint answers the caller's address as a number, the test
 * URL answers a data file ciphered with the test screen's key.
 */
package standin.server;

class PlayerApi {
    static void register(StandInServer s) {
        s.route("/ip2long.php", (query, body, client) -> ip2long(client));
    }

    /** PHP's ip2long: the four parts of an IPv4 address as one number. */
    static String ip2long(String address) {
        long n = 0;
        for (String part : address.split("\\.")) {
            n = n * 256 + Integer.parseInt(part);
        }
        return String.valueOf(n);
    }
}
