/*
 * Mutable holder for a key string and a value string.
 */
package unnamed;

public class StringPair2 {
    // 键名
    public String key = "";
    // 键值
    public String value = "";

    public StringPair2(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }
}
