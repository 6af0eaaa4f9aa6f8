package unnamed

/**
 * Implements GenericCallback of Any and declares no members of its own.
 */
class NoOpGenericCallback: GenericCallback<Any> {
}
