/*
 * Emits no values: collect returns UnitResult.INSTANCE at once, ignoring the collector.
 */
package unnamed

class EmptyGenericFlow : ClauseRegistrar<Any?> {
    override fun collect(collector: ValueEmitter<in Any?>, fz: ResumeCallback<in UnitResult>): Any? = UnitResult.INSTANCE
}
