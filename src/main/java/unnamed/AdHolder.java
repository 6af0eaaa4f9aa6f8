package unnamed;

import com.xm.ark.adcore.core.AdWorker;

/**
 * <pre>
 * 广告holder
 * </pre>
 */
public class AdHolder {
    public static AdWorker adWorker;
}
