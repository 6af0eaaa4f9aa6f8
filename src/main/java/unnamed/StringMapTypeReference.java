/*
 * Captures the generic type HashMap<String, String> so that fastjson can parse JSON objects into
 * string-to-string maps despite type erasure.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public class StringMapTypeReference extends TypeReference<HashMap<String, String>> {
}
