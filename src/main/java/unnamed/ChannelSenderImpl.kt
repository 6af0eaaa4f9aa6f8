/*
 * Concrete ClauseRegistrar over Any? that adds no members of its own.
 */
package unnamed

class ChannelSenderImpl : ClauseRegistrar<Any?>
