/*
 * Sending side of a channel: offer an element, or close with a cause.
 */
package unnamed

interface SendChannel<T> : TypedHandle<T> {
  fun offer(element: T): Boolean

  fun close(cause: Throwable): Boolean
}
