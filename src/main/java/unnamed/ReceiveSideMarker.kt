/*
 * Declares a ClauseRegistrar implementation that adds no members of its own.
 */
package unnamed

class ReceiveSideMarker : ClauseRegistrar
