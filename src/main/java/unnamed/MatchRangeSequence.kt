/*
 * Lazily splits a character sequence into the ranges between the delimiter matches found by
 * getNextMatch. That function returns a match's start and length, or null when nothing more
 * matches. Each iterator works out one range ahead, on whichever of hasNext or next is called
 * first. After the last match, or once limit ranges are reached, the rest of the input up to its
 * end becomes the final range.
 */
package unnamed

class MatchRangeSequence(
        @JvmField val input: CharSequence,
        @JvmField val startIndex: Int,
        @JvmField val limit: Int,
        @JvmField val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : ElementIterable<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var counter: Int = 0
        var currentStartIndex: Int = startIndex.rangeTo(0, input.length)
        var nextSearchIndex: Int = currentStartIndex

        private fun calculateNext() {
            // A negative search index means the final range has already been produced, so the
            // iterator reports done.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // With limit 2, the first call sets counter to 1 and searches; the second sets it
                // to 2 and emits the remainder, so at most limit ranges come out.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = IntRange(currentStartIndex, input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val match = input.getNextMatch(nextSearchIndex)
                    if (match == null) {
                        nextItem = IntRange(currentStartIndex, input.lastIndex)
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // Example: for "a,b" with a match at (1, 1), this yields 0 until 1, and
                        // the next range starts at index 2.
                        nextItem = currentStartIndex.until(index)
                        currentStartIndex = index + length
                        // Next search start is beyond next range, and that range is empty.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                // State 1 holds the computed range until next hands it out and resets the state to
                // -1.
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            // This cast cannot fail, because state 1 is only set together with a non-null
            // nextItem.
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            nextState = -1
            return result
        }
    }
}
