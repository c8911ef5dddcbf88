/*
 * Stand-in for the player hosts (player.movies.example, media.example) and the test host
 * (movies-api.example): the player endpoint answers the caller's address as a number; the test
 * URL answers the catalog ciphered with the test screen's key, as that screen deciphers it.
 */
package standin.server;

import javax.crypto.Cipher;

class PlayerApi {
    static final String TEST_KEY = "YOUR_16_CHAR_KEY";

    static void register(StandInServer s) {
        s.route("/ip2long.php", (query, client) -> ip2long(client));
        s.route("/", (query, client) -> CatalogApi.aes(Cipher.ENCRYPT_MODE, TEST_KEY, StandInServer.read("catalog.json").replace("{base}", s.base())));
    }

    /** PHP's ip2long: the four parts of an IPv4 address as one number. */
    static String ip2long(String address) {
        long n = 0;
        // Bad input throws here; PHP's ip2long returns false.
        for (String part : address.split("\\.")) {
            n = n * 256 + Integer.parseInt(part);
        }
        return String.valueOf(n);
    }
}
