/*
 * Orders garbage entries by getGarbageSize, largest first. The ScanCore argument is ignored.
 */
package unnamed;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.Comparator;

public class GarbageSizeComparator implements Comparator {

    public GarbageSizeComparator(ScanCore sorter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        SecondLevelGarbageInfo s1 = (SecondLevelGarbageInfo) o1;
        SecondLevelGarbageInfo s2 = (SecondLevelGarbageInfo) o2;
        float sizePre = s1.getGarbageSize();
        float sizeNext = s2.getGarbageSize();
        // Example: sizes 5 and 3 return -1, so the entry of size 5 sorts ahead.
        return sizePre < sizeNext ? 1 : (sizePre == sizeNext ? 0 : -1);
    }


}
