/*
 * Shows a screen saying the app has stopped operating. onCreate reads a title and a detail text
 * from a shared-preferences store, puts the title in a text view, loads the detail into a WebView
 * and wires the exit button. The back key does nothing here, and onDestroy clears AppInitManager's
 * operationStarted flag.
 */
package com.xm.ark.deviceActivate.operation;

import android.os.Bundle;
import android.webkit.WebView;

import com.xm.ark.R;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.lorvaria.cleaner.view.FakeBoldTextView;

import unnamed.AdSdkManager;
import unnamed.AppInitManager;
import unnamed.ExitClickListener2;
import unnamed.StringDecoder;

/**
 * 应用停止运营页面
 */
public class AppStopOperationActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * 应用停止运营标题
     */
    public String titleText;

    /**
     * 应用停止运营详情
     */
    public String detailText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_app_stop_operation_layout);

        //退出应用事件
        findViewById(R.id.operation_exit_app).setOnClickListener(ExitClickListener2.INSTANCE);

        //读取数据
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));

        titleText = sharePrefenceUtils.getString(StringDecoder.decode(""));

        detailText = sharePrefenceUtils.getString(StringDecoder.decode(""));

        //设置标题
        FakeBoldTextView textView = findViewById(R.id.operation_title);
        textView.setText(titleText);

        //设置详情
        WebView detailWebView = findViewById(R.id.operation_detail);
        // The base URL and history URL are null; the detail string is loaded as page content, with
        // the mime type and encoding given by the next two arguments.
        detailWebView.loadDataWithBaseURL(null, detailText, StringDecoder.decode(""), StringDecoder.decode(""), null);
    }

    /**
     * Empty body that does not call super, so the back key is consumed and this screen stays open.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回
    }

    @Override
    public void onDestroy() {
        // Clears AppInitManager's operationStarted flag when this screen is destroyed, so the flag
        // no longer marks this screen as started.
        AppInitManager.getInstance().operationStarted = false;
        super.onDestroy();
    }
}
