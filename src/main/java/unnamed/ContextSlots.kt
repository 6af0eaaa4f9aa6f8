/*
 * Pairs a context with a fixed-capacity nullable slot array and a fill count.
 */
package unnamed

class ContextSlots(context: ScopedContext, capacity: Int) {
    val context: ScopedContext = context
    var slots = arrayOfNulls<Any?>(capacity)
    var size = 0
}
