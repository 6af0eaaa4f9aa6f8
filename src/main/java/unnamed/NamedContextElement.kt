package unnamed

/**
 * Context element without a name; all instances are equal.
 */
class NamedContextElement protected constructor() : AbstractContextElement(ContextKey) {
    /**
     * Key for [NamedContextElement] instances in the context.
     */
    companion object ContextKey : ScopedContext.Key<NamedContextElement>

    override fun equals(other: Any?): Boolean = this === other || other is NamedContextElement

    override fun hashCode(): Int = 0

    override fun toString(): String = "CoroutineName(null)"
}
