/*
 * An activity that loads an ad for the scene named in its launch intent and hands the
 * fl_ad_container frame to the worker as its banner container. After a load or a failure, it
 * copies the worker's debug log into the debug_message view. The close icon finishes the activity.
 * The AdWorker is created in onCreate and released and cleared in onDestroy, and the callbacks
 * check the field for null.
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

import unnamed.AdCallbackBase;
import unnamed.FinishOnClickListener;
import unnamed.StringDecoder;

public class FeedTestDialogActivity extends AppCompatActivity {

    public AdWorker adWorker;
    public TextView debugMessageView;

    /**
     * FeedTestEdit reads this field before starting the activity; nothing in this class uses its
     * value.
     */
    public static final int placeholderCode;

    static {
        placeholderCode = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_feed_test_dialog);
        debugMessageView = findViewById(R.id.debug_message);
        findViewById(R.id.iv_close).setOnClickListener(new FinishOnClickListener(this));
        // If the extra is missing, scene is null. String concatenation then shows it as "null" in
        // the label, and it is passed to SceneAdRequest as is.
        String scene = getIntent().getStringExtra(StringDecoder.decode(""));

        ((TextView) findViewById(R.id.test_ad_num)).setText(StringDecoder.decode("")+scene);
        FrameLayout feedContainer = findViewById(R.id.fl_ad_container);
        AdWorkerParams params = new AdWorkerParams();
        // The frame reaches the worker only through params, which is the third constructor
        // argument below.
        params.setBannerContainer(feedContainer);

        adWorker = new AdWorker(this, new SceneAdRequest(scene), params, new AdCallbackBase() {
            public void onAdShowed() {
                super.onAdShowed();
            }

            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                // The null check covers callbacks that arrive after onDestroy has cleared the
                // field.
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugLog());
                }
            }

            public void onAdLoaded() {
                if (adWorker != null) {
                    // On a successful load, the worker is bound to this activity with
                    // preloadForActivity before its log is shown.
                    adWorker.preloadForActivity(FeedTestDialogActivity.this);
                    debugMessageView.setText(adWorker.getDebugLog());
                }
            }
        });
        // On every create, this runs trackMPrepare, then restartLoad to start the request, then
        // trackMGet after it.
        adWorker.trackMPrepare();
        adWorker.restartLoad();

        adWorker.trackMGet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            // refreshOnUi is called before the field is cleared, and clearing it makes any later
            // callback skip its work.
            adWorker.refreshOnUi();
            adWorker = null;
        }
    }
}
