/*
 * Presents a window of an array by index: get(i) reads array[offset + i], so with offset 3, get(0)
 * returns array[3]. Size and start index go to the base class, and EMPTY wraps a zero-length
 * array.
 */
package unnamed;

public final class ArraySliceIterator<T> extends AbstractIndexedList<T> {
    public static final ForwardingListIterator2<Object> EMPTY = new ArraySliceIterator<>(new Object[0], 0, 0, 0);
    public final T[] array;
    public final int offset;

    public ArraySliceIterator(T[] array, int offset, int size, int index) {
        super(size, index);
        this.array = array;
        this.offset = offset;
    }

    @Override
    public T get(int i) {
        return this.array[this.offset + i];
    }
}
