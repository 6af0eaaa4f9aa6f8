package com.lorvaria.cleaner.module.home.resultpage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.lorvaria.base.router.app.IAppService;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.AdTipView;
import com.lorvaria.cleaner.module.home.boost.view.BoostResultAnimView;
import com.lorvaria.cleaner.module.home.boost.view.BoostResultTextAnimView;
import com.lorvaria.cleaner.module.home.junkclean.view.JunkCleanResultAnimView;
import com.lorvaria.cleaner.module.home.junkclean.view.RecentlyCleanResultTextAnimView;
import com.lorvaria.cleaner.view.cpu.CPUResultAnimView;
import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView2;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.AppServiceProvider;
import unnamed.ResultBackClickListener;
import unnamed.ResultAdRenderFactory;
import unnamed.ResultPageAdListener3;
import unnamed.ResultPageClickListener2;
import unnamed.ResultPageClickListener3;
import unnamed.ResultPageHelper;
import unnamed.ResultScrollListener;

/**
 * 通用结果页：显示各优化功能的结果（清理/加速/降温/省电…），并推荐下一项功能。
 */
public class NewResultPageActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_CHANGE_USER_INFO = 1001;
    /** 进入结果页的功能来源（3 省电, 6 深度清理…） */
    public static int sourceType;
    /** 结果页的推荐按钮已点过 */
    public static boolean clickedFlag;
    /** 结果页自动加速标记 */
    public static boolean isAutoBoost;
    public static int stateFlag;

    public Context context;
    public int resultType;
    public int pageType;
    public String pageTag;
    public String fromSource;
    public String resultData;
    public String resultExtra;
    public boolean finishCurrentPage;
    public boolean showDeepClean;

    public View closeView;
    public FrameLayout adContainer;
    public View floatingView;
    public AdWorker adWorker;
    /** The tip over the result page's reward video (ResultPageAdListener2). */
    public AdTipView adTipView;
    public ResultPageHelper resultHelper;

    /**
     * @param resultType        0 清理, 1 加速, 5 省电 …
     * @param tip               结果标题，如“清理完成”
     * @param fromPage          来源页面
     * @param title             页面标题
     * @param desc              结果说明，如“已清理”
     * @param content           结果内容，如“120MB垃圾”
     * @param finishCurrentPage 结果页返回时直接关闭
     */
    public static void start(int resultType, String tip, String fromPage, String title, String desc,
                             String content, Activity activity, boolean finishCurrentPage) {
        Intent intent = new Intent(activity, NewResultPageActivity.class);
        intent.putExtra("KEY_RESULT_TYPE", resultType);
        intent.putExtra("key_tip", tip);
        intent.putExtra("key_from_page", fromPage);
        intent.putExtra("key_title", title);
        intent.putExtra("key_result_desc", desc);
        intent.putExtra("key_result_content", content);
        intent.putExtra("resultFinishCurrentPage", finishCurrentPage);
        intent.putExtra("isShowDeepClean", true);
        activity.startActivity(intent);
    }

    public static void startResultPage(int resultType, String tip, String fromPage, String title, String desc,
                                       String content, Activity activity, boolean finishCurrentPage) {
        start(resultType, tip, fromPage, title, desc, content, activity, finishCurrentPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_new_result_page);
        Intent intent = getIntent();
        resultType = intent.getIntExtra("KEY_RESULT_TYPE", 0);
        pageType = resultType;
        fromSource = intent.getStringExtra("key_from_page");
        pageTag = fromSource == null ? "" : fromSource;
        resultData = intent.getStringExtra("key_result_content");
        resultExtra = intent.getStringExtra("key_result_desc");
        finishCurrentPage = intent.getBooleanExtra("resultFinishCurrentPage", false);
        showDeepClean = intent.getBooleanExtra("isShowDeepClean", false);

        closeView = findViewById(R.id.result_iv_back);
        adContainer = findViewById(R.id.result_ad_container);
        floatingView = findViewById(R.id.result_floating_view);
        ((TextView) findViewById(R.id.result_tv_title)).setText(intent.getStringExtra("key_title"));
        ((TextView) findViewById(R.id.result_tv_tip)).setText(intent.getStringExtra("key_tip"));
        ((TextView) findViewById(R.id.result_tv_desc)).setText(resultExtra);
        ((TextView) findViewById(R.id.result_tv_content)).setText(resultData);

        // 推荐：有权限（或类型 7）时推荐深度加速/清理，否则推荐微信专清
        View recommend = findViewById(R.id.result_layout_recommend);
        recommend.setVisibility(showDeepClean ? View.VISIBLE : View.GONE);
        IAppService appService = AppServiceProvider.getInstance().getAppService();
        boolean deep = resultType == 7 || (appService != null && appService.hasPermission());
        ((TextView) findViewById(R.id.result_tv_recommend)).setText(
                deep ? R.string.result_recommend_deep : R.string.result_recommend_wx);
        findViewById(R.id.result_btn_recommend).setOnClickListener(new ResultPageClickListener3(this));
        closeView.setOnClickListener(new ResultBackClickListener(this));
        resultHelper = new ResultPageHelper(this);
        floatingView.setOnClickListener(new ResultPageClickListener2(this));
        ((NestedScrollView) findViewById(R.id.result_scroll)).setOnScrollChangeListener(new ResultScrollListener(this));

        showResultAnimation();

        // 结果页插屏 30010：加载完成即展示（ResultPageAdListener3）
        AdWorkerParams adParams = new AdWorkerParams();
        adParams.setBannerContainer(adContainer);
        adParams.setCusStyleRenderFactory(ResultAdRenderFactory.instance);
        adWorker = new AdWorker(this, new SceneAdRequest("30010"), adParams, new ResultPageAdListener3(this, this));
        adWorker.load();
    }

    /** The job's result animation above its figures: 0 junk clean, 1 boost, 2 CPU cooler. */
    private void showResultAnimation() {
        FrameLayout container = findViewById(R.id.result_anim_container);
        String text = (resultExtra == null ? "" : resultExtra) + (resultData == null ? "" : resultData);
        if (resultType == 0) {
            JunkCleanResultAnimView anim = new JunkCleanResultAnimView(this, null);
            RecentlyCleanResultTextAnimView textView = new RecentlyCleanResultTextAnimView(this, null);
            container.addView(anim);
            container.addView(textView);
            boolean[] shown = {false};
            anim.startAnim(new ArrayList<>(), () -> {
                if (!shown[0]) {
                    shown[0] = true;
                    textView.show(text);
                }
            });
        } else if (resultType == 1) {
            BoostResultAnimView anim = new BoostResultAnimView(this, null);
            BoostResultTextAnimView textView = new BoostResultTextAnimView(this, null);
            container.addView(anim);
            container.addView(textView);
            anim.start(new ArrayList<>(), () -> textView.show(text));
        } else if (resultType == 2) {
            CPUResultAnimView anim = new CPUResultAnimView(this, null);
            CPUResultTextAnimView2 textView = new CPUResultTextAnimView2(this, null);
            container.addView(anim);
            container.addView(textView);
            anim.start(1000, () -> textView.show(text));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        finish();
    }

    /** 激励视频关闭后回到结果页内容 */
    public void handleAdClosed() {
        adContainer.setVisibility(View.VISIBLE);
    }

    /** 插屏广告流程结束（展示、失败或未展示） */
    public void onAdFlowFinished() {
        stateFlag = 0;
    }
}
