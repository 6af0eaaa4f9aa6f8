/*
 * A Provider implementation that declares no members of its own.
 */
package unnamed

class EmptyChannelListenerB : Provider
