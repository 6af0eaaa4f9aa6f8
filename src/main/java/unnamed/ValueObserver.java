package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * 值的监听器接口
 *
 * @param <T> 所观察到的值的类型
 */
public interface ValueObserver<T> {

    /**
     * 当值发生变化时的回调
     *
     * @param value 被发射的新值
     */
    void onNext(@NonNull T value);

    /**
     * 当值被处理异常时的回调
     *
     * @param throwable 异常
     */
    void onError(@NonNull Throwable throwable);

    /**
     * 当值被正常处理结束时的回调
     */
    void onComplete();
}
