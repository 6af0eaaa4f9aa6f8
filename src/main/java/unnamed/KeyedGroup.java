/*
 * Keyed publisher for one group of an RxJava groupBy. Each subscriber is handed to the shared
 * group State, which delivers that group's items.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableGroupBy;

public final class KeyedGroup<K, T> extends KeyedValue<K, T> {
    public static final int ZERO = 0;
    public final FlowableGroupBy.State<T, K> state;

    public KeyedGroup(K key, FlowableGroupBy.State<T, K> state) {
        super(key);
        this.state = state;
    }

    @Override
    public void subscribeActual(fe2<? super T> subscriber) {
        state.subscribe(subscriber);
    }
}
