/*
 * One shared instance that hands the text to AESUtils.encrypt and returns the result unchanged.
 */
package unnamed;

import com.xm.ark.encode.AESUtils;

/**
 * 公共头里加密的设备id：用 SDK 的 AES（UTF-8）
 */
public class AesCipher {

    public static final AesCipher INSTANCE = new AesCipher();

    public static AesCipher getInstance() {
        return INSTANCE;
    }

    public String encrypt(String text, String charset) {
        return AESUtils.encrypt(text);
    }
}
