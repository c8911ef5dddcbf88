/*
 * Checks that CipherHelper.create turns a text into a different token, that decrypt with the same
 * key gives the text back, and that decrypt with any other key throws.
 */
package app.parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CipherHelperTest {
    /**
     * One key both ciphers and deciphers the token below.
     */
    private static final String KEY = "Kb4pQ8wZr1mT6yXe";

    @Test
    public void whatCreateCiphersDecryptReadsBackWithTheSameKeyOnly() throws Exception {
        String token = CipherHelper.create(KEY, "{\"count\":1}").value;
        assertNotEquals("{\"count\":1}", token);
        assertEquals("{\"count\":1}", CipherHelper.decrypt(KEY, token).value);
        try {
            // Any exception counts as a pass; returning normally reaches fail.
            CipherHelper.decrypt("Ja7nW2cR5vLq9sDf", token);
            fail("a wrong key must not decipher");
        } catch (Exception expected) {
        }
    }
}
