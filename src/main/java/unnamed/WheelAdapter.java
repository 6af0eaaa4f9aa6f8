/*
 * Adapts a List to the picker's wheel interface; the list is kept by reference, so later changes
 * to it show up on the wheel.
 */
package unnamed;

import java.util.List;

/** The items of a time-picker wheel, from a list. */
public class WheelAdapter<T> implements com.contrarywind.adapter.WheelAdapter<T> {
    private final List<T> items;

    public WheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Out of range gives null instead of throwing: in a 5-item list, index 5 or -1 returns
        // null.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        // -1 when absent; List.indexOf matches by equals.
        return items.indexOf(item);
    }
}
