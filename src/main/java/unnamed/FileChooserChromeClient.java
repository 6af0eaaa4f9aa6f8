/*
 * WebChromeClient that forwards a page's file choosing to a FileChooserCallback, dropping the
 * chooser parameters and the capture hint.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的文件选择交给回调
 */
public class FileChooserChromeClient extends WebChromeClient {
    public interface FileChooserCallback {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);
    }

    public final FileChooserCallback fileChooserCallback;

    public FileChooserChromeClient(FileChooserCallback callback) {
        this.fileChooserCallback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // With no callback, returning false leaves the request unhandled. Returning true commits
        // the app to calling filePathCallback later, with null to cancel.
        if (fileChooserCallback == null) {
            return false;
        }
        fileChooserCallback.onShowFileChooser(filePathCallback);
        return true;
    }

    /**
     * A plain public method, not an override; it does nothing when there is no callback.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (fileChooserCallback != null) {
            fileChooserCallback.openFileChooser(uploadMsg, acceptType);
        }
    }
}
