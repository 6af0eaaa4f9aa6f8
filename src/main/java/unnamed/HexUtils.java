/*
 * Converts a byte array to text by looking up each byte's high and low four bits in a
 * sixteen-entry digit table, appending two entries per byte.
 */
package unnamed;

public class HexUtils {

    public static final String[] HEX_DIGITS;

    static {
        HEX_DIGITS = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")};
    }

    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        int length = b.length;

        for (int i = 0; i < length; ++i) {
            byte aB = b[i];
            // Maps signed bytes to 0..255, e.g. -1 becomes 255, so both table indexes stay within
            // 0..15.
            int n = (aB < 0) ? aB + 256 : aB;
            // For 255, d1 = 15 and d2 = 15; for 10, d1 = 0 and d2 = 10.
            int d1 = n / 16;
            int d2 = n % 16;
            buffer.append(HexUtils.HEX_DIGITS[d1] + HexUtils.HEX_DIGITS[d2]);
        }

        return buffer.toString();
    }
}
