/*
 * Holds the JSON keys "nm", "mm" and "hd" for matching with a Lottie reader's selectName.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeKeysHolder {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");
}
