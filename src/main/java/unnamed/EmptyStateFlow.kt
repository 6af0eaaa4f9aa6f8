/*
 * Declares another member-less class implementing ClauseRegistrar over nullable values.
 */
package unnamed

class EmptyStateFlow : ClauseRegistrar<Any?>
