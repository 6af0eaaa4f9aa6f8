/*
 * Single callback that receives a non-null CompletionObserver as its result.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface QueryCallback {
    void onResult(@NonNull CompletionObserver observer);
}
