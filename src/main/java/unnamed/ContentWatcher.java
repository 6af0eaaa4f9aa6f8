package unnamed;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.HandlerThread;

public class ContentWatcher implements MediaStoreObserver.ChangeListener {
    public MediaStoreObserver observer;
    public ContentResolver resolver;
    public long lastSyncTime;
    public String[] keyNames;

    public ContentWatcher() {
        keyNames = new String[]{
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode(""),
                StringFog.decode("")
        };
        HandlerThread handlerThread = new HandlerThread(StringFog.decode(""));
        handlerThread.start();
        observer = new MediaStoreObserver(new Handler(handlerThread.getLooper()));
        observer.listener = this;
    }
}
