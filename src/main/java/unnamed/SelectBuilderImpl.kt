/*
 * An empty SelectBuilder implementation; @PublishedApi lets public inline functions reference it.
 */
package unnamed

@PublishedApi
internal class SelectBuilderImpl<R> : SelectBuilder<R> {

}
