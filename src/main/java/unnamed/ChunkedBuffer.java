/*
 * Append-only list stored as a chain of fixed-size arrays. The extra last slot of each array holds
 * the link to the next chunk. With chunkSize 4, the arrays have length 5, and the fifth add
 * allocates a new chunk and stores it in tail[4].
 */
package unnamed;

public class ChunkedBuffer<T> {
    public final Object[] head;

    public Object[] tail;

    /**
     * Next free slot in tail, from 0 to chunkSize.
     */
    public int tailIndex;

    public ChunkedBuffer(int chunkSize) {
        head = new Object[chunkSize + 1];
        tail = head;
    }

    public interface Matcher2<T> extends ThrowingPredicate<T> {
        @Override
        boolean test(T t);
    }

    public void add(T t) {
        int chunkSize = head.length - 1;
        int i = tailIndex;
        if (i == chunkSize) {
            Object[] next = new Object[chunkSize + 1];
            tail[chunkSize] = next;
            tail = next;
            i = 0;
        }
        tail[i] = t;
        tailIndex = i + 1;
    }
}
