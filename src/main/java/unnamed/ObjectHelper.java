package unnamed;

/**
 * Utility methods to compare and validate arguments.
 */
public final class ObjectHelper {

    /**
     * Compare two objects for equality; they are considered
     * equal if both are null or if o1.equals(o2).
     *
     * @param o1 the first object
     * @param o2 the second object
     * @return true if o1.equals(o2)
     */
    public static boolean areEqual(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * A default, commonly used identity function that takes one parameter and returns it.
     */
    public static final class IdentityFunction implements Function4<Object, Object> {
        @Override
        public Object apply(Object o) throws Exception {
            return o;
        }
    }

    public static int requirePositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }


}
