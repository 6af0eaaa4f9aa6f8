/*
 * Orders AppInfoBean objects by first install time, newest first; any other element type fails the
 * casts with ClassCastException.
 */
package unnamed;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.Comparator;

/**
 * 应用按照安装时间排序
 */
public class AppInstallTimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        AppInfoBean app1 = (AppInfoBean)o1;
        AppInfoBean app2 = (AppInfoBean)o2;

        // A later time sorts earlier: comparing 200 with 100 returns -1.
        if(app1.getFirstInstallTime() > app2.getFirstInstallTime()){
            return  -1;
        } else if(app1.getFirstInstallTime() == app2.getFirstInstallTime()){
            return 0;
        }else {
            return 1;
        }
    }
}
