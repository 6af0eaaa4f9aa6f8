/*
 * Implements ClauseRegistrar for Int values and declares no members of its own.
 */
package unnamed

class IntegerSelectSink : ClauseRegistrar<Int>
