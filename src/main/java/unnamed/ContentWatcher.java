/*
 * Sets up a media store observer on its own background thread and registers this object as that
 * observer's change listener, alongside state for matching new media against keywords. The
 * constructor fills the fourteen-entry keyword array from StringFog-decoded strings, starts a
 * dedicated HandlerThread, and builds the observer with a Handler bound to that thread's looper.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.HandlerThread;

public class ContentWatcher implements MediaStoreObserver.ChangeListener {
    public MediaStoreObserver observer;
    public ContentResolver contentResolver;
    public long lastChangeTime;
    public String[] keywords;
    /** The name of the last new media file that matched a keyword (MatchedChangeTask). */
    public String lastMatch;

    public ContentWatcher() {
        keywords = new String[]{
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
        // The thread must be started before getLooper is called, because a HandlerThread that is
        // not running has no looper to bind the Handler to.
        HandlerThread handlerThread = new HandlerThread(StringFog.decode(""));
        handlerThread.start();
        observer = new MediaStoreObserver(new Handler(handlerThread.getLooper()));
        observer.listener = this;
    }
}
