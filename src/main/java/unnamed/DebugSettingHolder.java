/*
 * Empty abstract base parameterized by an IDebugModelItemSetting type, with no members of its own.
 */
package unnamed;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public abstract class DebugSettingHolder<T extends IDebugModelItemSetting> {
}
