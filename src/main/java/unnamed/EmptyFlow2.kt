/*
 * Declares a member-less class implementing ClauseRegistrar over Any?.
 */
package unnamed

class EmptyFlow2 : ClauseRegistrar<Any?>
