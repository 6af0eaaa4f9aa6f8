/*
 * ScopedJob subtype parameterized by T that adds no members of its own.
 */
package unnamed

interface TypedHandle<T> : ScopedJob {
}
