package unnamed;

import java.util.Objects;
import java.util.function.Function;

public final class NonNullFunction implements Function {
    public final Function function;

    /**
     * Constructor taking a function
     *
     * @param function the function to adapt
     */
    public NonNullFunction(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        Object result = function.apply(value);
        Objects.requireNonNull(result);
        return result;
    }
}
