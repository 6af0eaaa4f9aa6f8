/*
 * Adapts a Predicate over map entries into a BiPredicate. Each key and value pair is wrapped in a
 * new ImmutableEntry before testing.
 */
package unnamed;

import com.google.common.collect.ImmutableEntry;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class EntryPredicateAdapter implements BiPredicate {
  public final Predicate predicate;

  public EntryPredicateAdapter(Predicate predicate) {
    this.predicate = predicate;
  }

  // Tests the key/value pair as a single map entry
  @SuppressWarnings("unchecked")
  @Override
  public boolean test(Object key, Object value) {
    return predicate.test(new ImmutableEntry<>(key, value));
  }
}
