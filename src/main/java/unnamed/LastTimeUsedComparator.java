/*
 * Orders app info beans newest-used first: a larger last-used time returns -1, equal times 0. Both
 * arguments are cast, so elements of any other type throw ClassCastException.
 */
package unnamed;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.Comparator;

/**
 * @Description: 应用最后使用时间比较器
 */
public class LastTimeUsedComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppInfoBean usageStatsCompat1 = (AppInfoBean) o1;
        AppInfoBean usageStatsCompat2 = (AppInfoBean) o2;

        return usageStatsCompat1.getLastTimeUsed() > usageStatsCompat2.getLastTimeUsed() ? -1 :(usageStatsCompat1.getLastTimeUsed() == usageStatsCompat2.getLastTimeUsed()
         ? 0 : 1);
    }
}
