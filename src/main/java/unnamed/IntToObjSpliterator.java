/*
 * Wraps an int spliterator and presents its elements as objects by passing each int through
 * intFunction during traversal. Size comes from the source, and each split wraps the source's
 * split with the same function, flags and comparator, so all pieces map alike.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/**
 * Spliterator that maps each int of the source spliterator to an object.
 */
public class IntToObjSpliterator<R, T extends Comparator<? super R>> implements Spliterator<R> {

    public final IntFunction<? extends R> intFunction;
    public final int flags;
    public final T t;
    public final OfInt of;

    public IntToObjSpliterator(OfInt of, IntFunction intFunction, int flag, T t) {
        this.intFunction = intFunction;
        this.flags = flag;
        this.t = t;
        this.of = of;
    }

    @Override
    public int characteristics() {
        // SIZED, SUBSIZED and ORDERED are always added to the given flags, whatever the source
        // itself reports.
        return flags | Spliterator.SUBSIZED | Spliterator.SIZED | Spliterator.ORDERED;
    }

    @Override
    public long estimateSize() {
        return of.estimateSize();
    }

    @Override
    public void forEachRemaining(Consumer<? super R> consumer) {
        of.forEachRemaining(new ForEachMappingConsumer(consumer, intFunction));
    }

    @Override
    public Comparator getComparator() {
        // The comparator is returned only when SORTED was among the flags passed in; otherwise the
        // IllegalStateException that the Spliterator contract prescribes is thrown.
        if (hasCharacteristics(Spliterator.SORTED)) {
            return t;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public boolean tryAdvance(Consumer<? super R> consumer) {
        return of.tryAdvance(new TryAdvanceMappingConsumer(consumer, intFunction));
    }

    @Override
    public Spliterator<R> trySplit() {
        OfInt of2;
        // Returns null when the source will not split, which tells the caller to keep traversing
        // this instance alone.
        if ((of2 = of.trySplit()) == null) {
            return null;
        }
        return new IntToObjSpliterator<>(of2, intFunction, flags, t);
    }
}
