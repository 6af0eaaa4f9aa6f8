/*
 * Wraps a DSBridge web view with a loading spinner, an error view and a load timeout. The
 * constructor stacks three children in the frame: the pull-to-refresh content, the hidden error
 * view and the centred spinner on top. loadUrl and showLoadingPage reset the load flags and arm
 * one 30 s timeout on the main looper. onPageFinished clears the spinner and the error view.
 * destroy must run before the view is dropped so that the timeout is cancelled.
 */
package com.lorvaria.cleaner.module.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.utils.common.ViewUtils;

import unnamed.DownloadManagerHelper;
import unnamed.DownloadRequestHandler;
import unnamed.FileChooserClient;
import unnamed.QuanWebChromeClient;
import unnamed.WebDownloadListener;
import unnamed.WebViewCallbackAdapter;
import unnamed.WebViewLoadTask;
import unnamed.WebViewRefreshListener;
import wendu.dsbridge.DWebView;

/**
 * The app's web view: the page (a DSBridge web view) in a pull-to-refresh layout, a loading view
 * while it loads, and an error view. A load that has not finished after 30 s is ended (WebViewLoadTask)
 * and the page shown as it is; downloads, once confirmed (DownloadRequestHandler), go to the system DownloadManager.
 */
public class QuanWebView extends BaseWebView {

    /** The host's part in a pull-to-refresh (CommonWebViewFragment$WebViewCallbackImpl). */
    public interface WebViewCallback {
    }

    /** Downloads a file the page links to. */
    public interface FileDownloader {
        void downloadFile(String fileName, String url);
    }

    /**
     * 30 × 1000 = 30000 ms, which is the delay for WebViewLoadTask.
     */
    public static final long LOAD_TIMEOUT = 30 * 1000;

    public DWebView contentWebView;
    public CommonPullToRefreshWebView pullToRefreshWebView;
    public View contentView;
    public View statusView;
    public ProgressBar loadingView;
    public WebViewCallback webViewCallback;
    /**
     * Bound to the main looper, so the timeout always runs on the UI thread whatever thread armed
     * it.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * One instance is reused for every load, so removeCallbacks can find it and cancel it.
     */
    public Runnable timeoutRunnable = new WebViewLoadTask(this);
    public boolean showProgress = true;
    public boolean skipNextComplete;
    public boolean networkError;
    public boolean forceFinished;
    /**
     * Set true when onPageFinished runs and reset by showLoadingPage, so it describes only the
     * current load.
     */
    public boolean pageFinished;

    /** Asks before a download starts, then hands it to downloader. */
    public FileDownloader fileDownloader = new DownloadRequestHandler(this);
    public DownloadManagerHelper downloader;

    public QuanWebView(Context context, FileChooserClient.FileChooserListener fileChooserListener) {
        super(context);
        // Gets the shared DownloadManager helper that downloads are handed to once they are
        // confirmed.
        downloader = DownloadManagerHelper.getInstance(context);
        contentWebView = new DWebView(context);
        pullToRefreshWebView = new CommonPullToRefreshWebView(context);
        // The web view lives inside the pull-to-refresh layout, and that layout is what the frame
        // shows as content.
        pullToRefreshWebView.addView(contentWebView);
        pullToRefreshWebView.setOnPullRefreshListener(new WebViewRefreshListener(this));
        contentView = pullToRefreshWebView;
        addView(contentView);
        statusView = new CommonErrorView(context, null);
        // The error view starts hidden. It is added after the content so that it draws above it
        // when it is shown.
        statusView.setVisibility(GONE);
        addView(statusView);
        loadingView = new ProgressBar(context);
        // Added last, so the spinner draws over both the content and the error view.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        contentWebView.setWebChromeClient(new QuanWebChromeClient(this, fileChooserListener));
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished = true;
                // A finished page always takes down the spinner and shows the content, even if an
                // error view was up.
                hideLoadingPage();
                ViewUtils.hide(statusView);
                ViewUtils.show(contentView);
            }
        });
        contentWebView.setDownloadListener(new WebDownloadListener(this));
        webViewListener = new WebViewCallbackAdapter(this);
    }

    public void loadUrl(String url) {
        showLoadingPage();
        contentWebView.loadUrl(url);
    }

    /** Shows the loading view and (re)starts the load's timeout. */
    public void showLoadingPage() {
        pageFinished = false;
        forceFinished = false;
        ViewUtils.show(loadingView);
        // Removing the pending timeout before posting a new one keeps only one timeout live, so a
        // second load restarts the full 30 s.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler.postDelayed(timeoutRunnable, LOAD_TIMEOUT);
    }

    public void hideLoadingPage() {
        ViewUtils.hide(loadingView);
    }

    public void onRefreshComplete() {
        pullToRefreshWebView.onRefreshComplete();
    }

    public void destroy() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
        contentWebView.destroy();
    }
}
