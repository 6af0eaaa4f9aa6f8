/*
 * Holds two read-only lookup tables between the nine primitive classes, void included, and their
 * wrapper classes, and uses the first to turn a primitive class into its wrapper.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

@GwtIncompatible
public final class PrimitiveWrapperMap {

  public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
  public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

  static {
    // Insertion-ordered maps of capacity 16 hold nine entries each without resizing; pairs are
    // added together so the two maps stay exact inverses.
    Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap<>(16);
    Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap<>(16);
    primToWrap.put(boolean.class, Boolean.class);
    wrapToPrim.put(Boolean.class, boolean.class);
    primToWrap.put(byte.class, Byte.class);
    wrapToPrim.put(Byte.class, byte.class);
    primToWrap.put(char.class, Character.class);
    wrapToPrim.put(Character.class, char.class);
    primToWrap.put(double.class, Double.class);
    wrapToPrim.put(Double.class, double.class);
    primToWrap.put(float.class, Float.class);
    wrapToPrim.put(Float.class, float.class);
    primToWrap.put(int.class, Integer.class);
    wrapToPrim.put(Integer.class, int.class);
    primToWrap.put(long.class, Long.class);
    wrapToPrim.put(Long.class, long.class);
    primToWrap.put(short.class, Short.class);
    wrapToPrim.put(Short.class, short.class);
    primToWrap.put(void.class, Void.class);
    wrapToPrim.put(Void.class, void.class);
    // Unmodifiable views stop callers from altering the shared tables.
    PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primToWrap);
    WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapToPrim);
  }

  /**
   * Example: int.class yields Integer.class and void.class yields Void.class, while String.class
   * or Integer.class is not a key and comes back unchanged. A null argument throws
   * NullPointerException.
   */
  public static <T> Class<T> wrapPrimitive(Class<T> type) {
    Objects.requireNonNull(type);
    @SuppressWarnings("unchecked")
    Class<T> wrapped =
       (Class<T>) PRIMITIVE_TO_WRAPPER.get(type);
    return (wrapped == null) ? type : wrapped;
  }
}
