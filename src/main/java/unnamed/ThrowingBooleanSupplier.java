package unnamed;

/**
 * A functional interface like {@link java.util.function.BooleanSupplier} that allows the function to throw.
 */
public interface ThrowingBooleanSupplier {

    /**
     * Like {@link java.util.function.BooleanSupplier#getAsBoolean()}.
     *
     * @return a result
     * @throws Exception Thrown when the function errors.
     */
    boolean getAsBoolean() throws Exception;
}
