/*
 * Every observer is wrapped: the wrapper remembers the event count from when it was made and
 * passes a value on only once the count has moved past it. Forever-observers keep their wrapper in
 * a map so that removeObserver can find it.
 */
package com.xmiles.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A LiveData for events: an observer gets only the values set after it started observing, not
 * the value that was there before (no "peeking" at an old event).
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {

    /**
     * Counts setValue calls, which setValue raises before LiveData delivers; postValue also ends
     * in setValue.
     */
    private int version;

    private final Map<Observer<? super T>, Observer<T>> foreverWrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        // The same observer reuses its wrapper, so it stays one registration and keeps its count.
        Observer<T> wrapper = foreverWrappers.get(observer);
        if (wrapper == null) {
            wrapper = wrap(observer);
            foreverWrappers.put(observer, wrapper);
        }
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = foreverWrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(final Observer<? super T> observer) {
        final int start = version;
        return new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T value) {
                // Example: an observer added at count 3 gets the value that LiveData replays at
                // once, finds 3 > 3 false and drops it. The next setValue makes 4 > 3, so that
                // value is delivered and seen becomes 4.
                if (version > seen) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        };
    }
}
