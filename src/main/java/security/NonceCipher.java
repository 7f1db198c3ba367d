/*
 * Looks up the key at each call, builds an AES-GCM decrypting cipher from the three hex inputs,
 * and returns the plaintext as UTF-8.
 */
package security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jaltavik.ajngf.dortano.App;

/**
 * Decrypts the install referral's data: AES-GCM, the data and the nonce in hex, the data ending
 * with the 16-byte tag. The key, in hex, is the string resource "referrer_decryption_key".
 */
public final class NonceCipher {
    public static String decrypt(String nonce, String data) throws GeneralSecurityException {
        // The resource is found by name at runtime; if none exists, getIdentifier yields 0 and
        // getString throws Resources.NotFoundException.
        String key = App.appContext.getString(App.appContext.getResources().getIdentifier("referrer_decryption_key", "string", App.appContext.getPackageName()));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(key), "AES"), new GCMParameterSpec(128, hex(nonce)));
        // doFinal checks the tag; data that was altered, or a wrong key or nonce, raises
        // AEADBadTagException, a GeneralSecurityException.
        return new String(cipher.doFinal(hex(data)), StandardCharsets.UTF_8);
    }

    /**
     * Two hex digits make each byte, in either case. "0aff" gives {10, -1}, since 0xff is 255 and
     * casts to -1. A non-hex digit makes parseInt throw NumberFormatException.
     */
    static byte[] hex(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("odd length hex: " + text.length());
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
