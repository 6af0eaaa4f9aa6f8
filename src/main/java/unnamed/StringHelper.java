package unnamed;

import android.text.TextUtils;

public class StringHelper {
    public static final String keyOne = StringDecoder.decode("");
    public static final String keyTwo = StringDecoder.decode("");

    public static String nonEmptyOrNull(String str) {
        if (str != null && !TextUtils.isEmpty(str)) {
            return StringHelper2.buildString("", new StringBuilder(), str);
        }
        return null;
    }
}
