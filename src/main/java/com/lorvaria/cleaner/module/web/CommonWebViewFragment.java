/*
 * Shows one web page in a QuanWebView and answers the page's file inputs with the system picker.
 * onCreateView builds the web view, attaches the callback object and loads the URL argument. The
 * two chooser hooks store the page's callback and start the picker, and onActivityResult hands the
 * picked Uri back to whichever callback is waiting. onDestroyView releases the web view.
 */
package com.lorvaria.cleaner.module.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.FileChooserClient;

/**
 * A page of the app in its own web view (QuanWebView), from the URL handed in as argument
 * "key_tab_url"; the page's file inputs pick a file through the system picker.
 */
public class CommonWebViewFragment extends Fragment implements FileChooserClient.FileChooserListener {
    /**
     * Tags the picker's request so that onActivityResult answers only that request and ignores
     * results meant for other requests.
     */
    public static final int REQUEST_FILE = 10001;

    public QuanWebView webView;
    /** Whether a pull-to-refresh also restarts the load's loading view and timeout. */
    public boolean shouldHandleReload = true;
    /**
     * The callback of the newer chooser API, which takes an array of Uris; it is held only while a
     * pick is open.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * The callback of the older single-Uri chooser API; it is held and cleared the same way as
     * filePathCallback.
     */
    public ValueCallback<Uri> uploadMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new QuanWebView(requireContext(), this);
        webView.webViewCallback = new CommonWebViewFragment$WebViewCallbackImpl(this);
        // A missing arguments bundle or a missing key gives null, and then nothing is loaded and
        // the web view stays empty.
        String url = getArguments() == null ? null : getArguments().getString("key_tab_url");
        if (url != null) {
            // loadUrl also shows the loading view and starts the 30 s timeout.
            webView.loadUrl(url);
        }
        return webView;
    }

    public void handleReload() {
        // Resets the page-finished flags and restarts the timeout, the same as a fresh load does.
        webView.showLoadingPage();
    }

    @Override
    public void onFileChooser(ValueCallback<Uri[]> valueCallback) {
        filePathCallback = valueCallback;
        // The newer API passes no accept type here, so every file type is offered.
        pickFile("*/*");
    }

    @Override
    public void onOpenFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        uploadMessage = valueCallback;
        // A null or empty accept type falls back to all types, so the picker never gets an empty
        // MIME type.
        pickFile(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
    }

    private void pickFile(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILE) {
            return;
        }
        // A cancelled pick or an empty result gives null, which tells the page that no file was
        // chosen.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (filePathCallback != null) {
            // The web view needs its callback answered every time, even with null, or later file
            // inputs stop opening. A single picked file becomes a one-element array.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Clearing the callback right after it is answered keeps a later result from going to
            // a request that has already ended.
            filePathCallback = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Also removes the pending load timeout, so it cannot fire on a web view that has been
            // destroyed.
            webView.destroy();
        }
        super.onDestroyView();
    }
}
