/*
 * A Provider of Any? that declares no members of its own.
 */
package unnamed

class NoOpFlowCollector : Provider<Any?>
