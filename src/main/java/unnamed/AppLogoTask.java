/*
 * Runs off the bridge's call and always answers through sendResult. On success it sends true with
 * the text, and on any exception it sends false with the exception's message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import wendu.dsbridge.CompletionHandler;

/** The icon of an installed app for the page (WebJsBridge.getAppLogo), as Base64 PNG. */
public final class AppLogoTask implements Runnable {
    public final WebJsBridge bridge;
    public final String pkg;
    public final CompletionHandler handler;

    public AppLogoTask(WebJsBridge bridge, String pkg, CompletionHandler handler) {
        this.bridge = bridge;
        this.pkg = pkg;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Drawable icon = bridge.context.getPackageManager().getApplicationIcon(pkg);
            // Intrinsic size is -1 for drawables that have none, such as a plain colour. Taking
            // the max with 1 keeps createBitmap valid, so -1 by -1 becomes 1 by 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                    Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // NO_WRAP keeps the Base64 text on one line, with no newlines inside.
            bridge.sendResult(handler, true, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), "");
        } catch (Exception e) {
            // This also covers NameNotFoundException for a package that is not installed.
            bridge.sendResult(handler, false, null, e.getMessage());
        }
    }
}
