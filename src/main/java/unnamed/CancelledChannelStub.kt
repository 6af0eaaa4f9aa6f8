/*
 * Declares an AbstractChannelNode subclass that adds no members of its own.
 */
package unnamed

class CancelledChannelStub : AbstractChannelNode()
