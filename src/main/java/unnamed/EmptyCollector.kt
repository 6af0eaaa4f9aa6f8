/*
 * Declares a class implementing ClauseRegistrar that adds no members of its own.
 */
package unnamed

class EmptyCollector : ClauseRegistrar
