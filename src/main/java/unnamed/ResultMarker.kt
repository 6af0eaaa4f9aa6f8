/*
 * Marker interface parameterized by a result type, with no members.
 */
package unnamed

interface ResultMarker<R> {
}
