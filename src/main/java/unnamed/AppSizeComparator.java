/*
 * Orders app entries by size, largest first: a bigger getAppSize() returns -1 and an equal one
 * returns 0, so 50 against 20 gives -1.
 */
package unnamed;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class AppSizeComparator implements Comparator {
    @Override
    public int compare(Object obj, Object o) {
        AppInfoBean lhs = (AppInfoBean) obj;
        AppInfoBean rhs = (AppInfoBean) o;
        return lhs.getAppSize() > rhs.getAppSize() ? -1 : (lhs.getAppSize() == rhs.getAppSize() ? 0
                : 1);
    }
}
