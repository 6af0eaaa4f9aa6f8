package unnamed

/**
 * Implements GenericCallback of Long and declares no members of its own.
 */
class NoOpLongCallback: GenericCallback<Long> {
}
