/*
 * Registers a main-thread handler with the WeChatCacheCleaner singleton and starts a scan by a
 * message to the cleaner's worker handler. The cleaner's replies arrive in onScanMessage: progress
 * text, the result screen once, and after a clean the stored time and size plus a flow ad. The
 * clean button gathers the paths of every chosen check row and sends them to the worker as one
 * request tagged "wechat_clean". continueAfterAd does nothing until adFlowDone is set and
 * cleanedSize is 0 or more. pageClosed and the unregister in onDestroy keep late messages away
 * from views that are gone.
 */
package com.lorvaria.cleaner.module.home.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.BaseCustomTitleBar;
import com.lorvaria.cleaner.view.wechat.WechatItemCheckView;
import com.lorvaria.cleaner.view.wechat.WechatItemShowView;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileUtils3;
import unnamed.MmkvStore2;
import unnamed.WeChatCacheCleaner;
import unnamed.WechatAdRenderFactory;
import unnamed.WechatCleanAdListener;
import unnamed.WechatCleanAdListener2;
import unnamed.WechatCleanUiUpdater;

/**
 * WeChat clean: scans WeChat's folders with {@link WeChatCacheCleaner}, lists the cleanable caches
 * (chosen rows) and the browsable chat files (cards), deletes the chosen caches, and opens the
 * pictures or videos by age in {@link CleanDetailActivity}.
 */
public class WechatCleanActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "WechatCleanActivity";

    public WeChatCacheCleaner cacheCleaner;
    public BaseCustomTitleBar titleBar;
    public View scanLayout;
    public TextView scanText;
    public View resultLayout;
    public TextView totalSizeText;
    public View checkItemLayout;
    public LinearLayout checkItemContainer;
    public View emptyCheckLayout;
    public TextView lastCleanText;
    public TextView cleanButton;
    public LinearLayout showItemContainer;
    public View emptyShowLayout;
    public FrameLayout flowContainer;
    public FrameLayout adContainer;
    /**
     * Keyed by scan category; the key is what getCategoryFiles gets when cleaning. The linked map
     * keeps rows in the order they were added.
     */
    public final Map<String, WechatItemCheckView> checkItemMap = new LinkedHashMap<>();
    public final Map<String, WechatItemShowView> showItemMap = new LinkedHashMap<>();
    public AdWorker adWorker;
    public boolean adFailed;
    public boolean adShown;
    public boolean adFlowDone;
    public boolean pageClosed;
    /**
     * -1 means no clean has finished yet. continueAfterAd waits until this holds a size of 0 or
     * more.
     */
    public long cleanedSize = -1;
    /**
     * Bound to the main looper, so messages posted to it from the worker run on the UI thread and
     * can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::onScanMessage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean);
        titleBar = findViewById(R.id.wechat_title_bar);
        scanLayout = findViewById(R.id.wechat_scan_layout);
        scanText = findViewById(R.id.wechat_scan_text);
        resultLayout = findViewById(R.id.wechat_result_layout);
        totalSizeText = findViewById(R.id.wechat_total_size);
        checkItemLayout = findViewById(R.id.wechat_check_item_layout);
        checkItemContainer = findViewById(R.id.wechat_check_item_container);
        emptyCheckLayout = findViewById(R.id.wechat_empty_check_layout);
        lastCleanText = findViewById(R.id.wechat_last_clean_text);
        cleanButton = findViewById(R.id.wechat_clean_button);
        showItemContainer = findViewById(R.id.wechat_show_item_container);
        emptyShowLayout = findViewById(R.id.wechat_empty_show_layout);
        flowContainer = findViewById(R.id.wechat_flow_container);
        adContainer = findViewById(R.id.wechat_ad_container);
        titleBar.setOnBackClickListener(v -> onBackPressed());
        cleanButton.setOnClickListener(this);
        cacheCleaner = WeChatCacheCleaner.getInstance();
        // The handler is registered before the scan is started, so replies sent from the start
        // find it.
        cacheCleaner.register(handler);
        cacheCleaner.workerHandler.sendEmptyMessage(70001);
    }

    /** Messages of the scan engine: a file found (70014), the scan's end (70003), the freed size (70017). */
    public boolean onScanMessage(Message msg) {
        // Messages that arrive after onDestroy are consumed without touching views.
        if (pageClosed) {
            return true;
        }
        if (msg.what == 70014) {
            scanText.setText(String.valueOf(msg.obj));
        } else if (msg.what == 70003 && resultLayout.getVisibility() != View.VISIBLE) {
            new WechatCleanUiUpdater(this).run();
        } else if (msg.what == 70017 && "wechat_clean".equals(msg.getData().getString("from"))) {
            cleanedSize = msg.getData().getLong("size");
            // The time and size of this clean are written to MMKV, so they outlive the page.
            MmkvStore2.kv.encode("key_wechat_recommend_clean_time", System.currentTimeMillis());
            MmkvStore2.kv.encode("key_wechat_recommend_clean_size", cleanedSize);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(flowContainer);
            adWorker = new AdWorker(this, new SceneAdRequest("1842"), params, new WechatCleanAdListener2(this));
            adWorker.load();
        }
        return true;
    }

    /** After the flow ad (shown or failed) the cleaned rows go and the freed size shows. */
    public void continueAfterAd() {
        // Both conditions must hold: the ad flow is done and the freed size is known. A call that
        // comes before the other condition is met returns, and the later call does the work.
        if (!adFlowDone || cleanedSize < 0) {
            return;
        }
        checkItemContainer.removeAllViews();
        checkItemMap.clear();
        checkItemLayout.setVisibility(View.GONE);
        emptyCheckLayout.setVisibility(View.VISIBLE);
        lastCleanText.setVisibility(View.VISIBLE);
        lastCleanText.setText("已为你清理" + FileUtils3.formatSizeText(cleanedSize));
        // Every cleaned row was removed above, so the total shown drops to zero.
        totalSizeText.setText(FileUtils3.formatSizeText(0));
    }

    public List<String> getFilePaths(Map<String, Long> files) {
        // A new list, so changing it does not touch the map.
        return new ArrayList<>(files.keySet());
    }

    @Override
    public void onClick(View view) {
        if (view instanceof WechatItemCheckView) {
            WechatItemCheckView row = (WechatItemCheckView) view;
            // After the flip, the button is enabled only while at least one row is chosen.
            // Example: unchecking the last chosen row leaves none chosen and disables it.
            row.setCheck(!row.isChecked());
            boolean any = false;
            for (WechatItemCheckView item : checkItemMap.values()) {
                any |= item.isChecked();
            }
            cleanButton.setEnabled(any);
        } else if (view == cleanButton) {
            ArrayList<String> paths = new ArrayList<>();
            for (Map.Entry<String, WechatItemCheckView> row : checkItemMap.entrySet()) {
                Map<String, Long> files = cacheCleaner.getCategoryFiles(row.getKey());
                // A chosen row whose category has no files in the scan adds nothing.
                if (row.getValue().isChecked() && files != null) {
                    paths.addAll(files.keySet());
                }
            }
            // Disabled at once, so a second tap cannot send the same paths again.
            cleanButton.setEnabled(false);
            // obtainMessage sets the worker handler as the target, so sendToTarget delivers the
            // request there.
            Message msg = cacheCleaner.workerHandler.obtainMessage(70015, paths);
            Bundle data = new Bundle();
            data.putString("from", "wechat_clean");
            msg.setData(data);
            msg.sendToTarget();
        } else if (view.getId() == R.id.item_chat_photo || view.getId() == R.id.item_chat_video) {
            // The photo card opens the picture tabs (type 1, "key_chat_photo"). Any other matched
            // card opens the video tabs (type 2, "key_chat_video").
            boolean photo = view.getId() == R.id.item_chat_photo;
            startActivity(new Intent(this, CleanDetailActivity.class)
                    .putExtra(CleanDetailActivity.EXTRA_SOURCE_TYPE, photo ? 1 : 2)
                    .putExtra(CleanDetailActivity.EXTRA_CATEGORY, photo ? "key_chat_photo" : "key_chat_video"));
        }
    }

    /** Leaving shows the exit ad first; the page closes when it is closed or clicked, or can't show. */
    @Override
    public void onBackPressed() {
        // Back works at once when the exit ad was already shown or the scan result is not on
        // screen yet. Otherwise the ad is loaded, and the page stays open until its listener acts.
        if (adShown || resultLayout.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        params.setCusStyleRenderFactory(WechatAdRenderFactory.INSTANCE);
        adWorker = new AdWorker(this, new SceneAdRequest("1842"), params, new WechatCleanAdListener(this));
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        // Set before unregistering, so a message already queued on the handler is consumed without
        // touching views.
        pageClosed = true;
        cacheCleaner.unregister(handler);
        super.onDestroy();
    }
}
