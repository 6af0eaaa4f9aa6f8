/*
 * Function that calls the delegate to get a Stream and returns that stream with a peek step that
 * requires each element to be non-null.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

public final class PeekingStreamFunction implements Function {
    public final Function delegate;

    public PeekingStreamFunction(Function function) {
        this.delegate = function;
    }

    @Override
    public final Object apply(Object obj) {
        Function delegate = this.delegate;
        Stream stream = (Stream) delegate.apply(obj);
        // The check is lazy: a null element throws NullPointerException only when the returned
        // stream is consumed.
        return stream.peek(Objects::requireNonNull);
    }
}
