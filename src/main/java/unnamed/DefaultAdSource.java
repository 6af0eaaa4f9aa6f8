/*
 * An ad source whose init reports success at once through initSucceed, without reading the context
 * or the params.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * SDK 自带的广告源，不依赖广告平台组件，无需账号即可就绪
 */
public class DefaultAdSource extends AdSource {

    @Override
    public String getSourceType() {
        // The type name is produced by StringDecoder on every call.
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        initSucceed();
    }
}
