/*
 * Runnable behind a JS bridge call that returns an image as Base64. It loads the image at the
 * given path with the bridge's activity and encodes it as PNG. The Base64 text, or a failure, goes
 * back through the completion handler.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import wendu.dsbridge.CompletionHandler;

public final class ImageToBase64Task
        implements Runnable {
    public final WebJsBridge bridge;
    public final String imagePath;
    public final CompletionHandler handler;

    public ImageToBase64Task(WebJsBridge webJsBridge, String string, CompletionHandler completionHandler) {
        this.bridge = webJsBridge;
        this.imagePath = string;
        this.handler = completionHandler;
    }

    @Override
    public final void run() {
        Activity activity = bridge.getActivity();
        byte[] bytes = null;
        // With no activity or a null path, bytes stays null, but a failure result is still sent
        // below.
        if (activity != null && imagePath != null) {
            ByteArrayOutputStream stream = null;
            try {
                Bitmap bitmap = BitmapUtils.toBitmap(ImageFetcher.load(activity, imagePath));
                stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                bytes = stream.toByteArray();
                // The bitmap is recycled only after its bytes have been copied out, to free its
                // pixel memory at once.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Success is simply whether bytes were produced. Flag 0 is Base64.DEFAULT, which adds line
        // breaks to the encoded text.
        bridge.sendResult(handler, bytes != null, bytes != null ? Base64.encodeToString(bytes, 0) : null, "");
    }
}
