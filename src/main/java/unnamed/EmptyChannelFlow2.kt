/*
 * ClauseRegistrar implementation that declares no members of its own.
 */
package unnamed

class EmptyChannelFlow2 : ClauseRegistrar {
}
