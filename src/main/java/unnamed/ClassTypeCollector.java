/*
 * Wraps another Guava type collector so that interfaces are dropped, both from the types passed in
 * and from each type's supertypes, leaving only classes.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;

/** Collects only classes, skipping interfaces. */
public class ClassTypeCollector extends TypeToken.TypeCollector.ForwardingTypeCollector {
  /**
   * Only the second collector is kept and delegated to; the first argument is not stored.
   */
  public ClassTypeCollector(TypeToken.TypeCollector keyType, TypeToken.TypeCollector classesOnly) {
    super(classesOnly);
  }

  @Override
  public Iterable getInterfaces(Object type) {
    // Reporting no interfaces stops the supertype walk from ever reaching an interface.
    return ImmutableSet.of();
  }

  @Override
  public ImmutableList collectTypes(Iterable types) {
    ImmutableList.Builder builder = ImmutableList.builder();
    for (Object type : types) {
      // Interfaces are removed before the list is handed to the wrapped collector.
      if (!getRawType(type).isInterface()) {
        builder.add(type);
      }
    }
    return super.collectTypes(builder.build());
  }
}
