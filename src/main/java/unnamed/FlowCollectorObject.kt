/*
 * Declares a ValueEmitter of Any with no members of its own.
 */
package unnamed

class FlowCollectorObject : ValueEmitter<Any>
