/*
 * Builds a debug page with one switch per key in AdSourceRegistry's sources and adds that page to
 * DebugModelManager's list. The constructor stores itself in the static instance, so the most
 * recently constructed holder is the one reachable there.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.debug.AdSourceSwitch;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

/**
 * 持有解码后的字符串常量；调试页：各广告源的开关（关掉的广告源不加载，见 PlatformAdFilter）
 */
public class ConstantHolder
{
    public static ConstantHolder instance;

    /** 广告源开关所在的 MMKV */
    public final String mmkvId = PlatformAdFilter.PREFS_ID;

    public DebugModel debugModel;

    public ConstantHolder(Activity activity) {
        instance = this;
        DebugModelItemSwitchFac switchFac = new DebugModelItemSwitchFac();
        debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(""));
        // Each key is upper-cased before it reaches AdSourceSwitch, and each switch gets this
        // holder, which carries mmkvId.
        for (String platform : AdSourceRegistry.requireInstance().sources.keySet()) {
            debugModel.appendItem(switchFac.create(new AdSourceSwitch(this, platform.toUpperCase())));
        }
        DebugModelManager.getInstance(activity).debugModels.add(debugModel);
    }

    /**
     * 解码后的常量
     */
    public static final class Constants
    {
        /**
         * Evaluated once, when Constants is first loaded.
         */
        public static final String DECODED_VALUE = StringDecoder.decode("");
    }
}
