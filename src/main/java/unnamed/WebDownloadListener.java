/*
 * Starts a file download for a web view, taking the file name from the Content-Disposition header
 * when it has one.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.lorvaria.cleaner.module.web.QuanWebView;

public class WebDownloadListener implements DownloadListener {

    public final QuanWebView webView;

    public WebDownloadListener(QuanWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String encoding = null;
        // When the header is empty or lacks filename=, encoding stays null.
        if (!TextUtils.isEmpty(contentDisposition)) {
            int index = contentDisposition.indexOf("filename=");
            if (index >= 0) {
                // For example, attachment; filename="a.apk"; size=1 gives a.apk: the text after
                // filename= up to the first semicolon, trimmed and with quotes removed.
                encoding = contentDisposition.substring(index + "filename=".length()).split(";")[0].trim().replace("\"", "");
            }
        }
        // Download failures are ignored.
        try {
            webView.fileDownloader.downloadFile(encoding, url  );
        } catch (Exception e) {
        }
    }
}
