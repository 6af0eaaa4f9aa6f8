/*
 * Reads the GL maximum texture size once, when the class loads, and keeps a square size of at
 * least 2048 on each side.
 */
package unnamed;

import android.opengl.GLES10;

public final class TextureSizeHolder {
    public static Size2 maxSize;

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int max = Math.max(maxTextureSize[0], 2048);
        maxSize = new Size2(max, max);
    }

}
