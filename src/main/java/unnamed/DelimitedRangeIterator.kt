/*
 * Lazily yields the index ranges of matcher.input that lie between successive matches, as a split
 * would. hasNext and next run computeNext only while state is -1; it caches one range and sets
 * state to 1, or to 0 once the input is exhausted.
 */
package unnamed

class DelimitedRangeIterator internal constructor(
    private val matcher: RegexMatchSequence,
) : Iterator<IntRange> {
    private var nextRange: IntRange? = null
    private var matchCount = 0
    private var state = -1
    private var searchFrom = matcher.startIndex.coerceIn(0, matcher.input.length)
    private var nextStart = searchFrom

    private fun computeNext() {
        if (nextStart < 0) {
            state = 0
            nextRange = null
            return
        }
        // With limit 2, the first call splits at a match and the second returns the rest of the
        // input as the final range.
        if (matcher.limit > 0 && ++matchCount >= matcher.limit) {
            nextRange = searchFrom until matcher.input.length
            nextStart = -1
        } else if (nextStart > matcher.input.length) {
            nextRange = searchFrom until matcher.input.length
            nextStart = -1
        } else {
            val match = matcher.getNextMatch(matcher.input, nextStart)
            if (match == null) {
                nextRange = searchFrom until matcher.input.length
                nextStart = -1
            } else {
                val finalStart = match.first
                val finalEnd = match.second

                nextRange = searchFrom until finalStart
                searchFrom = finalStart + finalEnd
                // match.second is used as a length here; after an empty match the search moves one
                // index on so the same spot cannot match again.
                nextStart = searchFrom + (if (finalEnd == 0) 1 else 0)
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextRange
        nextRange = null
        state = -1
        return result!!
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }
}
