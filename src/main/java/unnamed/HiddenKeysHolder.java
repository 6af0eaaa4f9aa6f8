/*
 * Holds the JSON keys "nm", "hd" and "it" for matching with a Lottie reader's selectName.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class HiddenKeysHolder {
    public static JsonReader.Options NAMES = JsonReader.Options.of(
            "nm", "hd", "it");
}
