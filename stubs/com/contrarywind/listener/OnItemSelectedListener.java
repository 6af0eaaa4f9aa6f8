// Stands in for the WheelView library (com.contrarywind:wheelview): told the index the wheel stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
