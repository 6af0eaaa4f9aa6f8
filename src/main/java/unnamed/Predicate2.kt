package unnamed

/**
 * Predicate over values of type [F].
 */
abstract class Predicate2<F> {
    /**
     * @return true if this predicate holds for [aThing].
     */
    abstract fun test(aThing: F): Boolean
}
