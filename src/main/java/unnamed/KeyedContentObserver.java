/*
 * Forwards content-change notifications, tagged with the position and key given at construction,
 * to an AppIdStore.
 */
package unnamed;

import android.database.ContentObserver;

public class KeyedContentObserver extends ContentObserver {
    public AppIdStore callback;
    public int position;
    public String key;

    public KeyedContentObserver(AppIdStore appIdStore, int i, String str) {
        // No Handler is passed, so onChange runs on whatever thread delivers the notification
        // instead of being posted to a looper.
        super(null);
        this.callback = appIdStore;
        this.position = i;
        this.key = str;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        AppIdStore appIdStore = this.callback;
        // A null callback makes notifications no-ops, so clearing the field detaches the store
        // without unregistering.
        if (appIdStore != null) {
            appIdStore.onContentChanged(this.position, this.key);
        }
    }
}
