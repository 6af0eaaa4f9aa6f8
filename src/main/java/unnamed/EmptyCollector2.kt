/*
 * Declares EmptyCollector2, a ClauseRegistrar implementation with an empty body.
 */
package unnamed

class EmptyCollector2 : ClauseRegistrar {

}
