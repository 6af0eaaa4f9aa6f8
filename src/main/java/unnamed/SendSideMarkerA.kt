/*
 * Declares a ValueEmitter implementation that adds no members of its own.
 */
package unnamed

class SendSideMarkerA : ValueEmitter
