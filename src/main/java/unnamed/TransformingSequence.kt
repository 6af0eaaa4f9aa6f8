/*
 * Maps a sequence lazily. Each iterator wraps a source iterator and calls the transformer only
 * when next is called.
 */
package unnamed

public class TransformingSequence<T, R> (
    private val sequence: ValueSequence<T>,
    private val transformer: (T) -> R
) : ValueSequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        // A fresh source iterator is taken on every iterator() call, so each pass starts from the
        // beginning of the source.
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
