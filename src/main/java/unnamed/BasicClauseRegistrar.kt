/*
 * Concrete ClauseRegistrar that adds nothing, so it takes every interface member's default.
 */
package unnamed

class BasicClauseRegistrar : ClauseRegistrar
