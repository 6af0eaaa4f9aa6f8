/*
 * Callback contract for a source that only completes or fails.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface CompletionObserver {

    void onSubscribe(@NonNull ot1 d);

    void onError(@NonNull final Throwable e);

    void onComplete();
}
