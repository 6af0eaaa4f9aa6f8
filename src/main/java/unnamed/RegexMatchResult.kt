/*
 * Exposes one match of a java.util.regex Matcher as a MatchResult2 and finds the following match
 * on the same input.
 */
package unnamed

import java.util.regex.Matcher

/**
 * [MatchResult2] backed by a [Matcher] over [input].
 */
class RegexMatchResult(private val matcher: Matcher,
                       private val input: CharSequence) : MatchResult2 {

    override val groupValues: List<String>
        get() {
            // The list is built once and reads the matcher on access; index 0 is the whole match
            // and unmatched groups read as empty strings.
            if (groupValuesCache == null) {
                groupValuesCache = object : AbstractReadOnlyList<String>() {
                    override val size: Int get() = matcher.groupCount() + 1

                    override fun get(index: Int): String = matcher.group(index) ?: ""
                }
            }
            return groupValuesCache!!
        }

    private var groupValuesCache: List<String>? = null

    override val destructured: MatchResult2.Destructured
        get() = MatchResult2.Destructured(this)

    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override fun next(): MatchResult2? {
        // After an empty match, e.g. 3 until 3, the search resumes at 4 so the same empty match is
        // not found again.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex > input.length) return null

        val nextMatch = matcher.pattern().matcher(input)
        return if (nextMatch.find(nextIndex)) RegexMatchResult(nextMatch, input) else null
    }
}
