/*
 * Declares an empty generic interface with the two type parameters P and Q.
 */
package unnamed

interface BiHandler<P, Q> {
}
