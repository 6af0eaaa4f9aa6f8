/*
 * Unbounded queue for one producer thread and one consumer thread, built from a chain of
 * equal-length arrays. The producer fills a slot with lazySet and then advances producerIndex, and
 * the consumer recognizes an element by a non-null slot, clears it and advances consumerIndex.
 * When an array is full, the producer links a new one through the array's extra last slot and
 * leaves jumpMarker where the element would have gone, which tells poll or peek to move over.
 * producerBuffer and resumeIndex are plain fields written by the offer methods, and consumerBuffer
 * by poll and peek, so each side must stay on one thread.
 */
package unnamed;

import io.reactivex.annotations.Nullable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<T> implements NullableQueue<T> {

    /**
     * Upper bound on how far offer looks ahead, read once from a system property with 4096 as the
     * default.
     */
    public static final int maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public final int mask;
    public AtomicReferenceArray<Object> producerBuffer;
    public int lookAheadStep;
    public AtomicReferenceArray<Object> consumerBuffer;
    public long resumeIndex;
    public final int consumerMask;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();

    public SpscArrayQueue(int capacity) {
        // Example: capacity 10 becomes 16 slots, so mask is 15, the array has 17 entries with the
        // extra one for the link, lookAheadStep is 4 and resumeIndex starts at 14. Any capacity
        // below 8 is raised to 8.
        int m = MathUtil.roundUpToPowerOfTwo(Math.max(8, capacity));

        int mask = m - 1;
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(m + 1);

        producerBuffer = buffer;
        this.mask = mask;
        this.lookAheadStep = Math.min(m / 4, maxLookAheadStep);
        consumerBuffer = buffer;
        consumerMask = mask;
        resumeIndex = consumerMask - 1;
        producerIndex.lazySet(0L);
    }


    /**
     * Must run on the consumer thread; it keeps polling until poll returns null and the two
     * indexes agree.
     */
    @Override
    public void clear() {
        while (poll() != null || !isEmpty()) ;
    }

    @Override
    public boolean isEmpty() {
        return lvProducerIndex() == lvConsumerIndex();
    }

    public int size() {
        // Re-read the consumer index until it is unchanged around the read of the producer index.
        long after = lvConsumerIndex();
        while (true) {
            final long before = after;
            final long currentProducerIndex = lvProducerIndex();
            after = lvConsumerIndex();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }

    @Override
    public boolean offer(final T e) {
        Objects.requireNonNull(e, "Null is not a valid element");
        final AtomicReferenceArray<Object> buffer = this.producerBuffer;
        final long index = producerIndex.get();
        final int mask = this.mask;
        final int offset = (int) index & mask;
        // Below resumeIndex the slot is already known to be free, so no slot read is needed.
        if (index < resumeIndex) {
            buffer.lazySet(offset, e);
            producerIndex.lazySet(index + 1);
            return true;
        }
        // we reached the current producer limit, try to find a larger new one
        long pLimit = index + lookAheadStep;
        final int lookAheadOffset = (int) pLimit & mask;
        // The consumer frees slots in order, so an empty slot lookAheadStep ahead means the slots
        // before it are free too. Example with mask 15 and step 4: at index 14 this checks slot 18
        // & 15 = 2, and if that slot is empty resumeIndex becomes 17.
        if (buffer.get(lookAheadOffset) == null) {
            resumeIndex = pLimit - 1;
            buffer.lazySet(offset, e);
            producerIndex.lazySet(index + 1);
            return true;
        }
        long nextIndex = index + 1;
        final int nextOffset = (int) nextIndex & mask;
        if (buffer.get(nextOffset) == null) {
            // buffer is not full
            buffer.lazySet(offset, e);
            producerIndex.lazySet(nextIndex);
            return true;
        }
        // the buffer is full: continue in a new array of the same length
        int length = buffer.length();
        // length is mask + 2, so the link slot length - 1 equals mask + 1, the slot that poll and
        // peek read the link from. The link is stored before the marker, so a consumer that sees
        // the marker also finds the link.
        AtomicReferenceArray<Object> nextArray = new AtomicReferenceArray<>(length);
        producerBuffer = nextArray;

        pLimit = mask + index - 1;
        resumeIndex = pLimit;
        nextArray.lazySet(offset, e);
        // the last slot of the old array links to the new array
        buffer.lazySet(length - 1, nextArray);
        // the marker tells the consumer to follow that link
        buffer.lazySet(offset, jumpMarker);
        producerIndex.lazySet(nextIndex);
        return true;
    }

    public boolean offerPair(final T first, final T second) {
        final AtomicReferenceArray<Object> buffer = this.producerBuffer;
        final long pIndex = lvProducerIndex();
        final int mask = this.mask;
        long lookAheadIndex2 = pIndex + 2;
        if (buffer.get((int) (lookAheadIndex2) & mask) == null) {
                final int offset = (int) pIndex & mask;
                // second is stored before first, so a consumer that finds first also finds second
                // already in place.
                buffer.lazySet(offset + 1, second);
                buffer.lazySet(offset, first);
                // Ordered write of index, guarantees the two element writes above are ordered before the index update
                producerIndex.lazySet(lookAheadIndex2);
        } else {
            int length = buffer.length();
            AtomicReferenceArray<Object> nextArray = new AtomicReferenceArray<>(length);
            producerBuffer = nextArray;

            // both elements go into the new array, the old one links to it through its last slot
            final int offset = (int) pIndex & mask;
            nextArray.lazySet(offset + 1, second);
            nextArray.lazySet(offset, first);
            // As in offer, the elements sit at the same offsets in the new array, and the marker
            // is written after the link.
            buffer.lazySet(length - 1, nextArray);
            buffer.lazySet(offset, jumpMarker);
            producerIndex.lazySet(pIndex + 2);
        }
        return true;
    }

    public final long lvConsumerIndex() {
        return consumerIndex.get();
    }

    public final long lvProducerIndex() {
        return producerIndex.get();
    }

    /**
     * Returns the head without removing it, or null when empty. On the marker it already switches
     * consumerBuffer to the next array and clears the link, so the following poll reads the new
     * array directly.
     */
    public T peek() {
        AtomicReferenceArray<Object> buffer = consumerBuffer;
        long consumerIndex = this.consumerIndex.get();
        int mask = this.consumerMask;
        int offset = (int) consumerIndex & mask;
        Object e = buffer.get(offset);
        if (e == jumpMarker) {
            int mask1 = mask + 1;
            AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) buffer.get(mask1);
            buffer.lazySet(mask1, null);
            consumerBuffer = nextBuffer;
            return (T) nextBuffer.get(offset);
        }

        return (T) e;
    }

    public static final Object jumpMarker = new Object();

    @Override
    @Nullable
    public T poll() {
        AtomicReferenceArray<Object> buffer = consumerBuffer;

        long consumerIndex = this.consumerIndex.get();
        int mask = consumerMask;
        int offset = (int) consumerIndex & mask;
        Object e = buffer.get(offset);
        boolean isJumpQueue = e == jumpMarker;
        // Taking an element clears its slot before the index moves, which is what lets the
        // producer's look-ahead treat a null slot as free.
        if (e != null && !isJumpQueue) {
            buffer.lazySet(offset, null);
            this.consumerIndex.lazySet(consumerIndex + 1);
            return (T) e;
        } else if (isJumpQueue) {
            // the slot after the mask holds the link to the next array
            int offsetInNew = mask + 1;
            AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) buffer.get(offsetInNew);
            buffer.lazySet(offsetInNew, null);
            consumerBuffer = nextBuffer;
            Object newE = nextBuffer.get(offset);

            // If the element is not yet visible in the new array, null is returned, but
            // consumerBuffer has already moved, so the next poll reads the new array at the same
            // index.
            if (newE != null) {
                nextBuffer.lazySet(offset, null);
                this.consumerIndex.lazySet(consumerIndex + 1);
            }
            return (T) newE;
        }
        return null;
    }
}
