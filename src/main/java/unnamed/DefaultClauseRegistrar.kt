/*
 * Concrete ClauseRegistrar that adds nothing, so it takes every interface member's default.
 */
package unnamed

class DefaultClauseRegistrar : ClauseRegistrar
