/*
 * Declares a memberless class whose only role is implementing Marker.
 */
package unnamed

class EmptyMarkerD : Marker
