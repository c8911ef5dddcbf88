/*
 * Checks that a purchase's signed JSON carries a valid SHA1withRSA signature under an RSA public
 * key given as Base64 X.509 bytes. The one static method rejects empty input first, then builds
 * the key, then runs the check. A key that can't be parsed reaches the caller as IOException,
 * while any problem with the signature or its check gives false.
 */
package app.billing.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a Play purchase: its JSON must carry a SHA1withRSA signature made by the app's licence
 * key (the Base64 RSA public key). Without data, key or signature nothing is verified.
 */
public class PurchaseVerifier {
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // TextUtils.isEmpty treats null and "" alike, so a null argument returns false here
        // instead of throwing NullPointerException.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w("PurchaseVerifier", "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            // IllegalArgumentException comes from Base64.decode on malformed text, so a bad key
            // throws to the caller rather than returning false.
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes() uses the platform default charset, UTF-8 on Android, so these bytes must
            // match the ones the signature was made over.
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (IllegalArgumentException | NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            // Malformed Base64 in the signature also ends up here, so a garbled signature yields
            // false rather than an exception.
            Log.w("PurchaseVerifier", "Signature verification failed: " + e);
            return false;
        }
    }
}
