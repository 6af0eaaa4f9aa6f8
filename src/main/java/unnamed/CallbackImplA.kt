/*
 * Declares a class with no members of its own that implements ExperimentalApi13.
 */
package unnamed

class CallbackImplA : ExperimentalApi13
