/*
 * Abstract base joining JobBase with the JobMarker interface, adding no members.
 */
package unnamed

abstract class AbstractSupervisorJob : JobBase(), JobMarker
