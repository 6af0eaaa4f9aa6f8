/*
 * A ClauseRegistrar implementation with no body of its own.
 */
package unnamed

class EmptyTaskCallback : ClauseRegistrar
