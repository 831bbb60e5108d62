/*
 * Walks either a generator built from a seed function and a step function, stopping at the first
 * null, or the items of a wrapped sequence between a start index and an end index. One state field
 * drives both modes. hasNext and next each advance lazily, so either may be called first.
 */
package sequences

// Iterator over either a generated sequence (kind 0) or a sub-range of another sequence (kind 1)
internal class SourceIterator : MutableIterator<Any?> {
    private val source: Any
    private val kind: Int
    private var current: Any?

    // kind 0: -2 before the seed, -1 next value pending, 0 finished, 1 value ready
    // kind 1: number of items taken from the underlying iterator
    private var state: Int

    constructor(sequence: IterateSource) {
        kind = 0
        source = sequence
        current = null
        state = -2
    }

    constructor(sequence: ColorPair) {
        kind = 1
        source = sequence
        current = sequence.sequence.iterator()
        state = 0
    }

    private fun computeNext() {
        source as IterateSource
        // current!! holds because state becomes -1 only after a non-null value was handed out.
        current = if (state == -2) source.seedFunction() else source.nextFunction(current!!)
        state = if (current == null) 0 else 1
    }

    private fun drop() {
        source as ColorPair
        // Skips items until startIndex have been consumed; with startIndex 2 and endIndex 4 over
        // a,b,c,d,e, next yields c and then d.
        while (state < source.startIndex && (current as Iterator<*>).hasNext()) {
            (current as Iterator<*>).next()
            state++
        }
    }

    override fun hasNext(): Boolean {
        if (kind == 1) {
            drop()
            return state < (source as ColorPair).endIndex && (current as Iterator<*>).hasNext()
        }
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any? {
        if (kind == 1) {
            drop()
            if (state >= (source as ColorPair).endIndex) throw NoSuchElementException()
            state++
            return (current as Iterator<*>).next()
        }
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = current
        // Marks the value as consumed so the following call steps on from it.
        state = -1
        return result!!
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
