/*
 * Holds one key string, decoded once when the class first loads; no instances exist.
 */
package unnamed;

/**
 * The key the global config's ad-source config (appSourceConfig) is decrypted with; a hidden string.
 */
public final class RsaKeys {
    public static final String PRIVATE_KEY = StringDecoder.decode("");

    private RsaKeys() {
    }
}
