/*
 * Glide request listener that starts a new thread running an IdleRunnable built with this listener
 * once a resource is ready. It reports both success and failure as unhandled, so Glide goes on
 * with its normal target handling.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageReadyListener implements RequestListener<Object> {


    public ImageReadyListener(UserSession userSession) {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        // Throws ClassCastException if the loaded resource is not a File.
        File imageFile = (File) resource; // resource为File类型

        new Thread(new IdleRunnable(this)).start();
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        return false;
    }

}
