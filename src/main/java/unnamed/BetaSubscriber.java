/*
 * Narrows Subscriber so that onSubscribe takes a non-null Subscription2.
 */
package unnamed;

import io.reactivex.annotations.Beta;
import io.reactivex.annotations.NonNull;

@Beta
public interface BetaSubscriber<T> extends Subscriber<T> {
    @Override
    void onSubscribe(@NonNull Subscription2 s);
}
