/*
 * Flow of Nothing whose collect returns UnitResult.INSTANCE immediately, emitting nothing.
 */
package unnamed

class EmptyNothingFlow : ClauseRegistrar<Nothing> {
    override fun collect(collector: ValueEmitter<in Nothing>, fz: ResumeCallback<in UnitResult>): Any? = UnitResult.INSTANCE
}
