package app.parser;

import android.content.SharedPreferences;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the key string's UTF-8 bytes as the key (16, 24 or 32 of them) and Base64 text on the
 * ciphered side. decrypt reads server data; create ciphers plain text, as for the web player's
 * token. A wrong key or plain input throws, so callers keep their input when it does.
 */
public class CipherHelper {
    /**
     * The result: plain text after decrypt, Base64 text after create.
     */
    public String value;

    public CipherHelper(String value) {
        this.value = value;
    }

    public static CipherHelper decrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // ECB has no IV, so the same key and text always give the same output. A key that isn't
        // 16, 24 or 32 bytes throws InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new CipherHelper(new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8"));
    }

    public static CipherHelper create(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        // NO_WRAP leaves no line breaks in the text.
        return new CipherHelper(Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP));
    }

    /**
     * A list reply ciphered as the lists decipher it: the layer of the key that key_7 deciphers
     * from key_8 first, then the one of key_5 and key_6. A layer that can't be opened is left as it is.
     */
    public static String decryptReply(SharedPreferences prefs, String reply) {
        try {
            // The inner decrypt opens this layer's key. If either preference is missing or wrong,
            // decrypt throws and the reply passes on unchanged.
            reply = decrypt(decrypt(prefs.getString("key_7", ""), prefs.getString("key_8", "")).value, reply).value;
        } catch (Exception e) {
        }
        // Runs whatever the first layer did, so a reply ciphered only with this layer still opens.
        try {
            reply = decrypt(decrypt(prefs.getString("key_5", ""), prefs.getString("key_6", "")).value, reply).value;
        } catch (Exception e) {
        }
        return reply;
    }
}
