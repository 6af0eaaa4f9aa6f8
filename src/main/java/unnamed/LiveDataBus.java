/*
 * Keeps one process-wide map from string keys to ProtectedUnPeekLiveData channels, each created
 * the first time its key is published or observed. Publishing uses setValue on the main thread and
 * postValue elsewhere, because LiveData allows setValue only on the main thread. Observers attach
 * to a key's channel together with a lifecycle owner, so delivery follows that owner's lifecycle.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.xmiles.tool.core.bus.ProtectedUnPeekLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 在此处理LiveData传递数据，会根据当前线程选择setValue或postValue发送数据
 *
 */

public class LiveDataBus {
    public static final int DEFAULT_CODE = 0;

    /**
     * Nothing removes entries, so a channel lives as long as the process once its key is used.
     */
    public final Map<String, ProtectedUnPeekLiveData> channels = new HashMap<>();

    /**
     * The JVM builds INSTANCE once, on first access to Holder, so the bus is created only when
     * first used.
     */
    public static class Holder {
        public static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    private LiveDataBus() {

    }

    /**
     * 发送int值
     */
    public static void postInt(String key, int value) {
        // Boxes value as an Integer and publishes it on the channel for key.
        LiveDataBus.Holder.INSTANCE.publish(key, Integer.class, value);
    }


    static {
        StringDecoder.decode("");
    }

    /**
     * 监听
     */
    public static <T> void observe(String key, @NonNull LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        // type is never read; it only fixes T so the observer's type matches at the call site.
        final LiveDataBus instance = LiveDataBus.Holder.INSTANCE;
        Objects.requireNonNull(instance);
        instance.getChannel(key).observe(owner, observer);
    }

    /**
     * 获取对应key的通道，没有则新建
     */
    public final MutableLiveData getChannel(String key) {
        // A key seen for the first time gets a new channel, and every later call with that key
        // returns the same instance.
        if (!channels.containsKey(key)) {
            channels.put(key, new ProtectedUnPeekLiveData());
        }

        //noinspection unchecked
        return channels.get(key);
    }

    /**
     * 发送通知
     *
     * @param action key
     * @param <T>    泛型
     */
    public final <T> void publish(String action, Class<T> type, T value) {
        MutableLiveData data = getChannel(action);

        // Comparing loopers tells whether this is the main thread. postValue from another thread
        // is delivered later on the main thread, and several posts made before delivery can
        // collapse into the last value.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
