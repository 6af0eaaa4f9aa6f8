/*
 * A ClauseRegistrar implementation that adds no members or state.
 */
package unnamed

class NoOpCompletion : ClauseRegistrar
