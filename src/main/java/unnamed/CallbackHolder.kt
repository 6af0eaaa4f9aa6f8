/*
 * Declares CallbackHolder as a ValueEmitter that adds no members of its own.
 */
package unnamed

class CallbackHolder: ValueEmitter
