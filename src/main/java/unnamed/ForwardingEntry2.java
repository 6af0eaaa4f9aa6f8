/*
 * Map.Entry whose methods, equals and hashCode included, all pass straight to the entry that
 * subclasses return from delegate(). Because of that it compares and hashes just as that entry
 * does.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

/** A forwarding implementation of {@link java.util.Map.Entry}. */
@GwtCompatible
public abstract class ForwardingEntry2<K, V> extends ForwardingIteratorBase implements Map.Entry<K, V> {

  /**
   * Called on every method call; a null return makes each of them throw NullPointerException.
   */
  public abstract Map.Entry<K, V> delegate();

  @Override
  public boolean equals(Object object) {
    return delegate().equals(object);
  }

  @Override
  public K getKey() {
    return delegate().getKey();
  }

  @Override
  public V getValue() {
    return delegate().getValue();
  }

  @Override
  public int hashCode() {
    return delegate().hashCode();
  }

  @Override
  public V setValue(V value) {
    // Whether this writes through to a backing map depends entirely on the delegate entry.
    return delegate().setValue(value);
  }
}
