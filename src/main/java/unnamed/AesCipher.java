package unnamed;

import com.xm.ark.encode.AESUtils;

/**
 * The AES of the request fields (device ids, token): the SDK's AES (AESUtils, whose key is a hidden
 * string) over the content; the second argument names the content's charset or key and is not used.
 */
public final class AesCipher {
    private static final AesCipher INSTANCE = new AesCipher();

    private AesCipher() {
    }

    public static AesCipher getInstance() {
        return INSTANCE;
    }

    public String encrypt(String content, String charsetOrKey) {
        return AESUtils.encrypt(content);
    }
}
