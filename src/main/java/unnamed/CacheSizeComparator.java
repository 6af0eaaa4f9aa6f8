package unnamed;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.Comparator;

/** Orders app caches largest first. */
public class CacheSizeComparator implements Comparator<SecondLevelGarbageInfo> {

    public final ScanCore scanCore;

    public CacheSizeComparator(ScanCore scanCore) {
        this.scanCore = scanCore;
    }

    @Override
    public int compare(SecondLevelGarbageInfo a, SecondLevelGarbageInfo b) {
        return Long.compare(b.getGarbageSize(), a.getGarbageSize());
    }
}
