/*
 * Works out a reward unit once, caches it in a static field, and puts it into TextView text in
 * place of a placeholder. The unit comes from the SDK scene params when they give a non-empty
 * value. Otherwise it is a product-specific unit when the product id matches, and otherwise a
 * default.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.xm.ark.adcore.core.SceneAdParams;

public class RewardUnitHelper {
    /**
     * An empty value means the unit has not been resolved yet. Once it is set it is never
     * recomputed, so later changes to the scene params are not seen.
     */
    public static String cachedUnit; // 缓存
    public static final String unitPlaceholder = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 获取奖励单位
     */
    public static String getRewardUnit() {
        if (!TextUtils.isEmpty(cachedUnit)) {
            return cachedUnit;
        }
        String productId = AdSdkManager.getProductId();
        String unit = StringDecoder.decode("");
        SceneAdParams sceneParams = AdSdkManager.sceneParams;
        String rewardUnit;
        if (sceneParams != null) {
            rewardUnit = sceneParams.getRewardUnit();
        } else {
            rewardUnit = "";
        }
        if (!TextUtils.isEmpty(rewardUnit)) {
            unit = rewardUnit;
        } else if (StringDecoder.decode("").equals(productId)) {
            unit = StringDecoder.decode("");
        }
        // The result is cached even when it is the default.
        cachedUnit = unit;
        return unit;
    }

    /***
     * 替换文本中的单位
     */
    public static void replaceUnitText(TextView textView) {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        // Only plain String text is rewritten. Other CharSequence types, such as styled text, are
        // left as they are.
        if (!(text instanceof String)) {
            return;
        }
        String text1 = (String)text;
        // replaceAll treats the placeholder as a regex and the unit as a replacement string, in
        // which $ and \ are special.
        String replace = text1.replaceAll(unitPlaceholder, getRewardUnit());
        textView.setText(replace);
    }
}
