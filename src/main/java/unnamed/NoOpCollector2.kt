/*
 * An empty ClauseRegistrar implementation with no members of its own.
 */
package unnamed

class NoOpCollector2 : ClauseRegistrar
