/*
 * Holds a list of classes per MultiClassKey in an ArrayMap, plus an atomic slot holding one
 * pending key.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class KeyClassCache {

  public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

  public final ArrayMap<MultiClassKey, List<Class<?>>> classesByKey = new ArrayMap<>();


}
