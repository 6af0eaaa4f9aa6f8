/*
 * Deprecated base for image targets that keeps the request handed to it and gives empty lifecycle
 * and load callbacks, so subclasses override only what they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class ImageTargetBase<R> implements ResourceTarget<R> {
    /**
     * Null until setRequest is called.
     */
    @Nullable private Pausable request;

    @Override
    @Nullable
    public Pausable getRequest() {
        return request;
    }

    @Override
    public void setRequest(@Nullable Pausable request) {
        this.request = request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
