package unnamed;

import java.util.Iterator;

public class DescendingEntrySet extends AbstractCountedSet {
    public final TreeMapView source;

    @Override
    public CountedBag getMap() {
        return this.source;
    }

    // Size and iteration come from the forward map that owns the descending view.
    @Override
    public int size() {
        return ((TreeMapViewImpl) this.source).this$0.entrySet().size();
    }

    @Override
    public Iterator iterator() {
        return ((TreeMapViewImpl) this.source).this$0.descendingEntryIterator();
    }

    public DescendingEntrySet(TreeMapView source) {
        this.source = source;
    }
}
