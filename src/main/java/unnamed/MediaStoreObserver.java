/*
 * On each change, queries the changed URI and checks the row's lowercased name against the
 * watcher's keywords. If a keyword matches and the row's timestamp beats the last reported one, it
 * stores that timestamp and posts a MatchedChangeTask on the UI thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class MediaStoreObserver extends ContentObserver {

    public interface ChangeListener {

    }

    /**
     * Must be a ContentWatcher: onChange casts it before the try block, so any other
     * implementation throws.
     */
    public ChangeListener listener;

    public MediaStoreObserver(Handler handler) {

        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        ChangeListener currentListener = listener;
        if (currentListener != null && uri != null) {
            ContentWatcher watcher = (ContentWatcher) currentListener;
            String path = uri.getPath();
            String name = "";
            String lowerPath;
            if (path != null) {
                lowerPath = uri.getPath().toLowerCase();
            } else {
                lowerPath = "";
            }
            lowerPath.contains(StringDecoder.decode(""));
            String sortOrder = StringDecoder.decode("") + StringDecoder.decode("");
            Cursor cursor = null;
            // A null or empty cursor throws into the ignored catch.
            try {
                cursor = watcher.contentResolver.query(uri, null, null, null, sortOrder);
                cursor.moveToFirst();
                long changeTime = 0L;
                // Only paths containing the decoded marker read the name and time columns;
                // otherwise name stays empty and changeTime stays 0.
                if (lowerPath.contains(StringDecoder.decode(""))) {
                    int nameIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                    if (nameIndex > -1) {
                        name = cursor.getString(nameIndex).toLowerCase();
                    }
                    int timeIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                    if (timeIndex > -1) {
                        changeTime = cursor.getLong(timeIndex);
                    }
                }
                // notify once for the first keyword match newer than the last reported change
                for (String keyword : watcher.keywords) {
                    // The comparison is strict. With lastChangeTime 100, a row at 150 is reported
                    // and sets it to 150; a repeat notification for that same row is then skipped,
                    // since 150 > 150 is false.
                    if (name.contains(keyword) && changeTime > watcher.lastChangeTime) {
                        watcher.lastChangeTime = changeTime;
                        ThreadUtils.runInUIThread(new MatchedChangeTask(watcher, name));
                        break;
                    }
                }
            } catch (Exception e) {
                // query failures are ignored
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
