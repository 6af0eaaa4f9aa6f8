/*
 * Sorts boost-page app entries so unselected apps come before selected ones. Within the same
 * selection state, the larger size comes first, and equal size and state compare as 0.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.Comparator;

/**
 * 加速页app比较器，未选中在前，已选中在后；选中状态相同时大的在前
 *
 */
public class BoostAppComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        int flag = 0;

        // Both casts are unchecked, so the list must hold only BoostAppInfo; any other element
        // throws ClassCastException.
        BoostAppInfo appInfo1 = (BoostAppInfo) o1;
        BoostAppInfo appInfo2 = (BoostAppInfo) o2;

        // Example: an unselected 5 MB app against a selected 10 MB app takes the else branch and
        // returns -1, so the unselected app comes first despite being smaller.
        if (appInfo1.selected == appInfo2.selected) {
            // 选中状态相同，大小高的在前
            if (appInfo1.size > appInfo2.size) {
                flag = -1;
            } else if (appInfo1.size < appInfo2.size) {
                flag = 1;
            }
        } else if (appInfo1.selected) {
            // 1选中，2未选中，1在后
            flag = 1;
        } else {
            // 1未选中，2选中，1在前
            flag = -1;
        }
        return flag;
    }
}
