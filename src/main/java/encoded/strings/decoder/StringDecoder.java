/*
 * A static-only utility whose private constructor blocks instances; decode renders the key with
 * String.valueOf, so a key of -7 comes back as "-7".
 */
package encoded.strings.decoder;

/**
 * Runtime for the code's hidden strings. Decoding is not done here: each key comes back as its own
 * digits, so no hidden text is recovered. Values the app needs (server addresses) come from ApiConfig's setters.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long key) {
        return String.valueOf(key);
    }
}
