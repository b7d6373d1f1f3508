/*
 * Stateless digest helper with no configuration, so the encoded forms can be compared directly
 * without decoding.
 */
package cn.com.eldaria.hotbit.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** One-way encoding of a secret (the gesture pattern) before it is stored or compared. */
public final class StringEncoder {
    private StringEncoder() {
    }

    /** Lower-case hex SHA-256 of the UTF-8 text; the same input always gives the same output. */
    public static String encode(String text) {
        try {
            // String.valueOf turns a null argument into the text "null", which is then hashed like
            // any other input.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            // %02x writes each byte as two hex digits, a negative byte as its unsigned value (for
            // example, -1 gives "ff"); the 32-byte digest becomes 64 characters.
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
