/*
 * Reads fontScale from the configuration of the Resources passed in. Holder keeps one shared
 * instance, which is created when Holder is first loaded.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 系统设置的字体缩放
 */
public class FontScaleCompat {

    public float getFontScale(Resources resources) {
        return resources.getConfiguration().fontScale;
    }

    public static final class Holder {
        public static final FontScaleCompat INSTANCE = new FontScaleCompat();
    }
}
