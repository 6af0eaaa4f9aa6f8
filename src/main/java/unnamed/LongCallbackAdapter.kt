/*
 * Declares LongCallbackAdapter as a ClauseRegistrar over Long, with no body of its own.
 */
package unnamed

class LongCallbackAdapter: ClauseRegistrar<Long>
