/*
 * Walks a CountedBag one element at a time, repeating each holder's element as many times as its
 * count; remove either drops the whole holder or takes one occurrence out of the bag.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MultisetIterator<E> implements Iterator<E> {
    public final CountedBag<E> multiset;
    public final Iterator<CountedBag.ElementHolder<E>> entryIterator;
    public CountedBag.ElementHolder<E> currentEntry;
    public int lastCount;//当前元素的计数
    public int remaining;//剩余数量
    public boolean canRemove;

    public MultisetIterator(CountedBag<E> multiset, Iterator<CountedBag.ElementHolder<E>> entryIterator) {
        this.multiset = multiset;
        this.entryIterator = entryIterator;
    }

    @Override
    public boolean hasNext() {
        return remaining > 0 || entryIterator.hasNext();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (remaining == 0) {//包装类内部可能包含多个重复的元素
            currentEntry = entryIterator.next();//走到这里就是另外一类元素了
            // Example: a holder with count 3 returns its element three times while remaining goes
            // 3, 2, 1, 0, and the next call fetches a new holder.
            lastCount = remaining = currentEntry.getCount();
        }
        remaining--;
        canRemove = true;
        return currentEntry.getElement();
    }

    @Override
    public void remove() {
        Checks.checkState(canRemove, "no calls to next() since the last call to remove()");
        // With a count of one, removing the holder through the entry iterator deletes the element;
        // otherwise the bag drops a single occurrence.
        if (lastCount == 1) {
            entryIterator.remove();
        } else {
            multiset.remove(currentEntry.getElement());
        }
        lastCount--;
        canRemove = false;
    }
}
