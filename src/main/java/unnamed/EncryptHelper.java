/*
 * A lazily created singleton that encrypts text with a javax.crypto Cipher and returns the result
 * Base64-encoded. encrypt resolves the key, IV, transformation and key algorithm from strings at
 * call time. It encodes the input with the given charset and turns the cipher output into a
 * single-line string in that same charset.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具
 *
 */
public class EncryptHelper {

    public static EncryptHelper cipher;

    /**
     * 获取EncryptHelper实例
     *
     * @return EncryptHelper实例
     */
    public static EncryptHelper getInstance() {
        // The instance is built on the first call and reused on every later call.
        if (null == cipher) {
            cipher = new EncryptHelper();
        }
        return cipher;
    }

    /**
     * 对字符串进行加密
     *
     * @param content 需要加密的内容
     * @param charset 字符集
     * @return 返回加密后的值
     */
    public String encrypt(String content, String charset) throws Exception {
        String str = vg.oo0o000O("");

        String ivStr = vg.oo0o000O("");
        Cipher cipher = Cipher.getInstance(vg.oo0o000O(""));
        // The key and IV bytes use the platform default charset, unlike the content, which uses
        // charset. Their lengths must suit the chosen algorithm, or init throws.
        byte[] raw = str.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(raw, vg.oo0o000O(""));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivStr.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);

        // Any cipher or charset failure propagates to the caller as the declared Exception.
        byte[] result = cipher.doFinal(content.getBytes(charset));
        // NO_WRAP keeps the Base64 text on one line, and trim then drops any surrounding
        // whitespace.
        return new String(Base64.encode(result, Base64.NO_WRAP),
            charset).trim();
    }

}
