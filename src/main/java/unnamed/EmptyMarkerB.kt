/*
 * Declares a memberless class whose only role is implementing Tag.
 */
package unnamed

class EmptyMarkerB : Tag
