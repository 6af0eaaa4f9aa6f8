package unnamed;

import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

/** Maps to a stream whose elements are each checked for null. */
public final class NullCheckPeekFunction implements Function {
  public final Function mapper;

  public NullCheckPeekFunction(Function function) {
    this.mapper = function;
  }

  @Override
  public final Object apply(Object obj) {
    return ((Stream) this.mapper.apply(obj)).peek(Objects::requireNonNull);
  }
}
