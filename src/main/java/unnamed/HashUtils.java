/*
 * Hashes a string's default-charset bytes with MessageDigest and renders the digest through toHex.
 * On any exception, digest prints the stack trace and returns the copy of the input made before
 * hashing. A null input yields null, because the String copy itself throws.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils {

    public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "", "", "", "", "", ""};

    /**
     * 生成摘要
     *
     * @param origin 原始字符串
     * @return 摘要结果
     */
    public static String digest(String origin) {
        String resultStr = null;
        try {
            resultStr = new String(origin);
            MessageDigest md = MessageDigest.getInstance("");
            resultStr = toHex(md.digest(resultStr.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultStr;
    }

    public static String toHex(byte[] bytes) {

        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The signed byte is shifted into 0..255 and split into two table indexes; for example
            // -1 becomes 255, giving indexes 15 and 15, and each byte appends two table entries.
            int b = bytes[i];
            if (b < 0) {
                b += 256;
            }
            int d1 = b / 16;
            int d2 = b % 16;
            ret.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return ret.toString();
    }
}
