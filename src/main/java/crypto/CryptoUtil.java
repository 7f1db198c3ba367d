/*
 * The two directions are symmetric, so decode(encode(s)) returns s for any non-null string.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The encoding of the API's request and response bodies: Base64 of the UTF-8 text.
 */
public final class CryptoUtil {
    public static String encode(String text) {
        // There is no null check; a null text throws NullPointerException.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns null for null or text that is not Base64.
     */
    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            // trim removes surrounding whitespace such as a trailing newline, which the basic
            // decoder would reject; "aGk=\n" decodes to "hi".
            return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
