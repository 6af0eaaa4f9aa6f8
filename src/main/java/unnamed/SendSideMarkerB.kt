/*
 * Declares a second ValueEmitter implementation that also adds no members.
 */
package unnamed

class SendSideMarkerB : ValueEmitter
