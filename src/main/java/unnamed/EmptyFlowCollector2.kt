/*
 * ValueEmitter of nullable values that declares no members of its own.
 */
package unnamed

internal class EmptyFlowCollector2 : ValueEmitter<Any?> {
}
