/*
 * Hands a WebView's file-chooser requests to a FileChooserListener. onShowFileChooser passes a
 * multi-URI callback to onFileChooser. Both openFileChooser overloads pass a single-URI callback
 * and the accept type to onOpenFileChooser, and the capture hint is dropped.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

public class FileChooserClient extends WebChromeClient implements DWebView.FileChooser {
    public FileChooserListener listener;

    public interface FileChooserListener {
        void onFileChooser(ValueCallback<Uri[]> valueCallback);

        void onOpenFileChooser(ValueCallback<Uri> valueCallback, String acceptType);
    }

    public FileChooserClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.listener.onFileChooser(valueCallback);
        // Returning true claims the request, so the listener becomes responsible for completing
        // valueCallback.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        this.listener.onOpenFileChooser(valueCallback, acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        this.listener.onOpenFileChooser(valueCallback, acceptType);
    }
}
