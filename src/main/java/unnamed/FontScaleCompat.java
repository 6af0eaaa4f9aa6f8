package unnamed;

import android.content.res.Resources;

/** The font scale the user set, for the request headers. */
public final class FontScaleCompat {

    public static final class Holder {
        public static final FontScaleCompat INSTANCE = new FontScaleCompat();
    }

    public float getFontScale(Resources resources) {
        return resources.getConfiguration().fontScale;
    }
}
