/*
 * ClauseRegistrar implementation that declares no members of its own.
 */
package unnamed

internal class EmptyReceiverFlow : ClauseRegistrar {
}
