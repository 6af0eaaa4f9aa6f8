/*
 * Implements ClauseRegistrar without adding any members of its own.
 */
package unnamed

class EmptyClauseRegistrar : ClauseRegistrar
