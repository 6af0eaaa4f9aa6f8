/*
 * A ValueEmitter implementation with no body of its own.
 */
package unnamed

class EmptyTaskListener : ValueEmitter
