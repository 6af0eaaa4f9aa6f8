/*
 * Static forwarders to StringHelper2 and StringDecoder, named the way callers use them. The pairs
 * join and logThree, concat and logFour, and newBuilder and newBuilderWith each reach the same
 * target. The two keys are decoded once, when the class loads.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class StringHelper {
    public static final String keyOne = StringDecoder.decode("");
    public static final String keyTwo = StringDecoder.decode("");

    /**
     * Returns null for null or empty input. Otherwise it returns StringHelper2.buildString's
     * result for an empty key and a fresh builder.
     */
    public static String nonEmptyOrNull(String str) {
        if (str != null && !TextUtils.isEmpty(str)) {
            return StringHelper2.buildString("", new StringBuilder(), str);
        }
        return null;
    }

    // The StringHelper2 helpers, as the callers of this class name them
    public static String process(String key) {
        return StringDecoder.decode(key);
    }

    /**
     * The value is appended to sb before the call, so the caller's builder is changed.
     */
    public static String appendToString(StringBuilder sb, Object value, String key) {
        return StringHelper2.appendLoggedReturn(key, sb.append(value));
    }

    public static String buildString(String key, StringBuilder sb, String value) {
        return StringHelper2.buildString(key, sb, value);
    }

    /**
     * String.valueOf turns a null value into the text "null" instead of passing null on.
     */
    public static String concatPrefix(String key, StringBuilder sb, String value) {
        return StringHelper2.appendLogged(key, sb, String.valueOf(value));
    }

    public static String concatPair(String first, String second) {
        return StringHelper2.concatPair(first, second);
    }

    /**
     * Returns nothing and forwards to the same StringHelper2.logThree that logThree uses.
     */
    public static void join(String first, String second, String third) {
        StringHelper2.logThree(first, second, third);
    }

    public static void logThree(String first, String second, String third) {
        StringHelper2.logThree(first, second, third);
    }

    /**
     * Returns nothing and forwards to the same StringHelper2.logFour that logFour uses.
     */
    public static void concat(String first, String second, String third, String fourth) {
        StringHelper2.logFour(first, second, third, fourth);
    }

    public static void logFour(String first, String second, String third, String fourth) {
        StringHelper2.logFour(first, second, third, fourth);
    }

    public static void logPositionAndEcpm(String tag, AdLoader loader, String positionId) {
        StringHelper2.logPositionAndEcpm(tag, loader, positionId);
    }

    public static StringBuilder newBuilder(String text) {
        return StringHelper2.newBuilderWith(text);
    }

    public static StringBuilder newBuilderWith(String text) {
        return StringHelper2.newBuilderWith(text);
    }
}
