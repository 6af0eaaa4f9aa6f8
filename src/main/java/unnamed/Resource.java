package unnamed;

import androidx.annotation.NonNull;

/**
 * Wrapper around one resource value with its class, a size and a recycle call.
 */
public interface Resource<Z> {
    @NonNull
    Z get();

    @NonNull
    Class<Z> getResourceClass();

    int getSize();

    void recycle();
}
