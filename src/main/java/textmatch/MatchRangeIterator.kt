package textmatch

class MatchRangeIterator(private val input: DelimitedRangesSequence) : Iterator<IntRange> {
    /**
     * -1 means the next item is not computed yet, 0 means the iteration is finished, 1 means
     * nextItem holds a ready range.
     */
    private var nextState: Int = -1

    private var currentStartIndex: Int = input.startIndex.coerceAtMost(input.input.length)
    private var nextSearchIndex: Int = currentStartIndex

    private var nextItem: IntRange? = null


    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // count advances only when a limit is set. With limit 2 on "a,b,c" the ranges are 0..0,
        // then 2..4 as the unsplit rest.
        if (input.limit > 0 && ++count >= input.limit || nextSearchIndex > input.input.length) {
            nextItem = currentStartIndex..input.input.lastIndex
            // Set to -1 to signal we are calculating the last item as there will be no more results
            nextSearchIndex = -1
        } else {
            val match = input.getNextMatch(input.input, nextSearchIndex)
            if (match == null) {
                nextItem = currentStartIndex..input.input.lastIndex
                // Set to -1 to signal we are calculating the last item as there will be no more results
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                // The range ends before the match, so delimiters are never part of a returned
                // range.
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                // Step past an empty match so the search does not loop forever
                nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
            }
        }
        nextState = 1
    }

    private var count = 0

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
        val result = nextItem as IntRange
        this.nextItem = null
        nextState = -1
        return result
    }
}
