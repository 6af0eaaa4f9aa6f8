/*
 * Orders views by the PositionedRect stored as each view's tag. Greater depth sorts first, and at
 * equal depth the smaller area (width times height) sorts first.
 */
package unnamed;

import java.util.Comparator;

public class ViewTagOrderComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        android.view.View view1 = (android.view.View) o1;
        android.view.View view2 = (android.view.View) o2;
        // Each tag must be a PositionedRect, or the cast throws.
        PositionedRect orderTag1 = (PositionedRect) view1.getTag();
        PositionedRect orderTag2 = (PositionedRect) view2.getTag();
        if (orderTag1.depth > orderTag2.depth) {
            return -1;
        } else if (orderTag1.depth == orderTag2.depth) {
            // For example, at equal depth a 2x3 rect (area 6) sorts before a 4x2 rect (area 8).
            if (orderTag1.width * orderTag1.height < orderTag2.width * orderTag2.height) {
                return -1;
            } else if (orderTag1.width * orderTag1.height > orderTag2.width * orderTag2.height) {
                return 1;
            }
            return 0;
        }
        return 1;
    }
}
