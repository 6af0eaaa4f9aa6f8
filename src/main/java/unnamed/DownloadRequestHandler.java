/*
 * Download hook for QuanWebView. When the page asks for a download, it builds a
 * CommonConfirmDialog titled with the file name and with the url as its message. It then sets the
 * two button texts from string resources and gives the dialog a ConfirmCallback carrying this
 * handler, the url, the name and the dialog before showing it.
 */
package unnamed;

import android.app.Activity;

import com.lorvaria.base.dialog.CommonConfirmDialog;
import com.lorvaria.cleaner.module.web.QuanWebView;
import com.xm.ark.R;

/**
 * The app web view's downloader (QuanWebView.fileDownloader): a download the page starts is first
 * shown in a CommonConfirmDialog; its second button hands the file to the web view's
 * DownloadManagerHelper (host.downloader), its first only closes the dialog.
 */
public class DownloadRequestHandler implements QuanWebView.FileDownloader {
    public final QuanWebView host;

    public DownloadRequestHandler(QuanWebView host) {
        this.host = host;
    }

    @Override
    public void downloadFile(String fileName, String url) {
        // The web view's context is cast to Activity, so the view must sit in an Activity or this
        // throws ClassCastException.
        CommonConfirmDialog dialog = new CommonConfirmDialog((Activity) host.getContext());
        dialog.title = fileName;
        dialog.message = url;
        dialog.confirmText = host.getContext().getString(R.string.r2cross_download_cancel);
        dialog.cancelText = host.getContext().getString(R.string.r2cross_download_confirm);
        dialog.listener = new ConfirmCallback(this, url, fileName, dialog);
        dialog.show();
    }

    /** The dialog's listener: what CommonConfirmDialog reads when a button is clicked. */
    public static final class ConfirmCallback implements CommonConfirmDialog.ConfirmListener {
        public final DownloadRequestHandler this$0;
        public final String val$url;
        public final String val$fileName;
        public final CommonConfirmDialog val$dialog;

        /**
         * Every call to downloadFile builds its own callback, so each dialog keeps its own url and
         * file name even if another dialog is opened meanwhile.
         */
        public ConfirmCallback(DownloadRequestHandler handler, String url, String fileName, CommonConfirmDialog dialog) {
            this$0 = handler;
            val$url = url;
            val$fileName = fileName;
            val$dialog = dialog;
        }
    }
}
