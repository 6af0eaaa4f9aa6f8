package unnamed;

import com.lorvaria.cleaner.home.utils.HomeNoActionInsertPageUtil;

public final class NoActionInsertRunnable implements Runnable {
    public static final NoActionInsertRunnable INSTANCE = new NoActionInsertRunnable();

    @Override
    public final void run() {
        // only reads the util's instance, which makes sure its class is loaded
        HomeNoActionInsertPageUtil util = HomeNoActionInsertPageUtil.INSTANCE;
    }
}
