/*
 * Subclasses the channel node with a type parameter and adds no members.
 */
package unnamed

class ResultWrapper<R> : AbstractChannelNode()
