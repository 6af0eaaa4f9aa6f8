// Stands in for the WheelView library (com.contrarywind:wheelview), which no registry serves: the items of a wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
