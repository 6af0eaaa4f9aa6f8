package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

// A stub implementation of AdSource that returns a specified sourceType and does not cache.
public class NonCachingAdSource extends AdSource {
    public String sourceType;

    public NonCachingAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void init(Context app, SceneAdParams sceneAdParams) {
        // No initialization needed.
    }

    @Override
    public String getSourceType() {
        return this.sourceType;
    }

    @Override
    public boolean isVideoAd(int positionType) {
        return false;
    }

    @Override
    public boolean canCache(int positionType) {
        // This source does not participate in caching
        return false;
    }
}
