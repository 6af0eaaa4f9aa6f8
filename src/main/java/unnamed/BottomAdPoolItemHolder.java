/*
 * Holds one bottom ad pool config item, fixed at construction in a final field.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {
    public final BottomAdPoolConfig.BottomAdPoolConfigItem configItem;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.configItem = item;
    }
}
