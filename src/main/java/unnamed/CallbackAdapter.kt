/*
 * Declares CallbackAdapter as a ClauseRegistrar over Any, with no body of its own.
 */
package unnamed

class CallbackAdapter: ClauseRegistrar<Any>
