/*
 * Abstract Listener2 base whose registerComponents has an empty body, so the Glide Registry is
 * left untouched unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class AbstractComponentModule implements Listener2 {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull GlideManager glideManager,
            @NonNull Registry registry) {
        // Do nothing.
    }
}
