/*
 * Declares a class with no members of its own that implements ClauseRegistrar.
 */
package unnamed

class CallbackImplC : ClauseRegistrar
