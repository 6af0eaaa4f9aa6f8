/*
 * Shared MediaPlayer error listener that reads a ZFileVideoPlayer constant and runs a Kotlin
 * non-null check on two literals. It returns false, so the error counts as unhandled and the
 * player calls its completion listener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.zp.z_file.ui.ZFileVideoPlayer;

public final class ZFileErrorListener implements MediaPlayer.OnErrorListener {
    public static final ZFileErrorListener INSTANCE = new ZFileErrorListener();

    public ZFileErrorListener() {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int ignored = ZFileVideoPlayer.CENTER_MODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("ZFileManager", "tag");
        return false;
    }
}
