/*
 * Static helper that applies an ApplyPredicate to an object and returns its result.
 */
package unnamed;

public final class PredicateHelper {

    public static boolean test(ApplyPredicate predicate, Object view) {
        return predicate.apply(view);
    }
}
