/*
 * Orders loaders by getEcpm, highest first, with nulls last. The check a == b also covers two
 * nulls. Example: a at 2.0 and b at 5.0 gives a positive result, so b comes first.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 各缓存池取出的 loader 排序：ecpm 高的在前，没有取到的（null）排在最后
 */
public class LoaderComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return 1;
        }
        if (b == null) {
            return -1;
        }
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
