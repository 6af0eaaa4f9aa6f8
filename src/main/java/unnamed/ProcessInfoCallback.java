/*
 * Callback that receives one AppProcessInfo along with a boolean flag.
 */
package unnamed;

import com.lorvaria.cleaner.data.AppProcessInfo;

public interface ProcessInfoCallback {
    void onProcessInfo(AppProcessInfo appProcessInfo, boolean z);

}
