/*
 * Process-wide helper that enqueues a url with the system DownloadManager and returns the id the
 * manager assigns. The file is saved under the given name in the public Download folder.
 * getInstance builds the one instance on its first call, using double-checked locking on a
 * volatile field. downloadFile is startDownload with the file name as title and a notification
 * shown on completion.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/** Downloads a file of a web page through the system DownloadManager into the public Download folder. */
public final class DownloadManagerHelper {
    private static volatile DownloadManagerHelper instance;
    public final Context context;

    private DownloadManagerHelper(Context context) {
        // Keeps the application context, so an Activity passed in is not held. Contexts passed on
        // later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static DownloadManagerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManagerHelper.class) {
                if (instance == null) {
                    instance = new DownloadManagerHelper(context);
                }
            }
        }
        return instance;
    }

    /** Starts the download with its notification (DownloadRequestHandler's confirmed download). */
    public long downloadFile(String url, String fileName) {
        return startDownload(url, fileName, null, false);
    }

    /** Starts the download; returns its id, or -1 when the system has no DownloadManager. */
    public long startDownload(String url, String fileName, String title, boolean hideNotification) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        // DownloadManager.Request throws IllegalArgumentException for any uri that isn't http or
        // https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title == null ? fileName : title);
        request.setNotificationVisibility(hideNotification ? DownloadManager.Request.VISIBILITY_HIDDEN
                : DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        return manager.enqueue(request);
    }
}
