/*
 * Combines the shared-state base with StateHolder, clause registration and fusion support, and
 * declares no members of its own.
 */
package unnamed

class OverflowChannel : SharedStateBase(), StateHolder, ClauseRegistrar<Any?>, FusionSupport
