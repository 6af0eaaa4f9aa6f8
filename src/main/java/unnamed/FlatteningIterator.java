/*
 * Presents a sequence of iterators as one stream of elements. hasNext moves currentIterator
 * forward to the next inner iterator that still has elements. It takes inner iterators from
 * nestedIterators and, when that runs dry, pops earlier outer iterators from the pendingIterators
 * stack. An inner FlatteningIterator has its state spliced into this one rather than being called
 * through, so nesting does not add a delegation layer per level. next records which inner iterator
 * produced the value so that remove can delegate to it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public class FlatteningIterator<T> implements Iterator<T> {
    public Iterator<? extends T> currentIterator = (Iterator<? extends T>) td0.oo00ooOo;
    /**
     * Set by next and cleared by remove, so remove works at most once per next.
     */
    public Iterator<? extends T> lastIterator;
    public Iterator<? extends Iterator<? extends T>> nestedIterators;
    /**
     * Stack of outer iterators set aside during splicing, created lazily and consumed from the
     * front.
     */
    public Deque<Iterator<? extends Iterator<? extends T>>> pendingIterators;

    public FlatteningIterator(Iterator<? extends Iterator<? extends T>> iterators) {
        Objects.requireNonNull(iterators);
        this.nestedIterators = iterators;
    }

    @Override
    public boolean hasNext() {
        while (true) {
            Objects.requireNonNull(this.currentIterator);
            if (this.currentIterator.hasNext()) {
                return true;
            }
            Iterator<? extends Iterator<? extends T>> next;
            // Pops pending outer iterators until one has elements left; next ends as null only
            // when nestedIterators and the whole stack are exhausted.
            while (true) {
                Iterator<? extends Iterator<? extends T>> top = this.nestedIterators;
                if (top != null && top.hasNext()) {
                    next = this.nestedIterators;
                    break;
                } else if (this.pendingIterators == null || this.pendingIterators.isEmpty()) {
                    next = null;
                    break;
                } else {
                    this.nestedIterators = this.pendingIterators.removeFirst();
                }
            }
            this.nestedIterators = next;
            if (this.nestedIterators == null) {
                return false;
            }
            this.currentIterator = this.nestedIterators.next();
            // Unwrap a nested flattening iterator instead of delegating through it
            if (this.currentIterator instanceof FlatteningIterator) {
                FlatteningIterator<? extends T> flatteningIterator = (FlatteningIterator) this.currentIterator;
                this.currentIterator = flatteningIterator.currentIterator;
                // Splice order: our outer iterator is pushed first, then the nested stack is moved
                // over back to front. For example, with our outer O and nested pending [A, B], the
                // stack becomes [A, B, O]. The nested flattener's stack is emptied by this.
                if (this.pendingIterators == null) {
                    this.pendingIterators = new ArrayDeque<>();
                }
                this.pendingIterators.addFirst(this.nestedIterators);
                if (flatteningIterator.pendingIterators != null) {
                    while (!flatteningIterator.pendingIterators.isEmpty()) {
                        this.pendingIterators.addFirst(flatteningIterator.pendingIterators.removeLast());
                    }
                }
                // The nested flattener's outer iterator now continues here; its remaining inner
                // iterators come before ours.
                this.nestedIterators = flatteningIterator.nestedIterators;
            }
        }
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Recorded before advancing, so a later hasNext that moves currentIterator does not
        // redirect remove.
        this.lastIterator = this.currentIterator;
        return this.currentIterator.next();
    }

    @Override
    public void remove() {
        // A second remove without a next in between fails this state check.
        Checks.checkState(this.lastIterator != null, "no calls to next() since the last call to remove()");
        this.lastIterator.remove();
        this.lastIterator = null;
    }
}
