package unnamed

/**
 * Context element carrying a single boolean [flag].
 */
class FlagContextElement : AbstractContextElement(FlagContextElement) {
    @JvmField
    var flag: Boolean = false

    companion object Key : ScopedContext.Key<FlagContextElement>
}
