package unnamed

/**
 * An empty GenericCallback of Any that adds no members or behavior.
 */
class NoOpRawCallback : GenericCallback<Any> {
}
