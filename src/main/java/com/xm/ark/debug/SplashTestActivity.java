/*
 * Test screen that loads one ad for the scene id passed in the launching Intent, shows it in a
 * container view and prints the ad worker's debug log. onCreate builds the request and the
 * AdWorker with a callback, then starts loading. The callback writes the log when the ad loads or
 * fails, and finishes the activity when the ad closes. onDestroy releases the worker.
 */
package com.xm.ark.debug;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.AdCallbackAdapter;
import unnamed.StringDecoder;

public class SplashTestActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public TextView debugMessageView;

    public AdWorker adWorker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        debugMessageView = findViewById(R.id.debug_message);
        TextView testAdNum = findViewById(R.id.test_ad_num);
        // getStringExtra returns null when the extra is absent. The same value is used both for
        // the label and for the ad request.
        String sceneTxt = getIntent().getStringExtra(StringDecoder.decode(""));
        testAdNum.setText(StringDecoder.decode("") + sceneTxt);

        FrameLayout flAdContainer = findViewById(R.id.fl_ad_container);

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // 传入广告容器
        adWorkerParams.setBannerContainer(flAdContainer);

        SceneAdRequest adRequest = new SceneAdRequest(sceneTxt);

        adWorker = new AdWorker(this, adRequest, adWorkerParams, new AdCallbackAdapter() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                // The field is read when the callback fires, after the constructor has assigned
                // it. It is null once onDestroy has run, so a late callback does not touch a
                // released worker.
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugLog());
                }
            }

            @Override
            public void onAdLoaded() {
                if (SplashTestActivity.this.adWorker != null) {
                    adWorker.preloadForActivity(SplashTestActivity.this);
                    debugMessageView.setText(adWorker.getDebugLog());
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        adWorker.restartLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.refreshOnUi();
            adWorker = null;
        }
    }
}
