/*
 * Implements ClauseRegistrar for nullable Any values and declares no members of its own.
 */
package unnamed

class SelectSink : ClauseRegistrar<Any?>
