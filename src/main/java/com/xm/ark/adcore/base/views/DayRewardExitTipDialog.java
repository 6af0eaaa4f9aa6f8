/*
 * Shows a full-screen prompt when the user tries to leave the daily reward page. showModule stores
 * the module bean and shows the dialog. onCreate then fills the title, play count, total, progress
 * bar and remaining count from that bean. Each button dismisses the dialog and reports a tracking
 * event, and give-up also finishes the hosting activity. The bean must be set before the dialog is
 * created, because onCreate reads it there; with a null bean the texts keep their layout defaults
 * and trackEvent sends nothing.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.RewardUnitHelper;
import unnamed.StringDecoder;
import unnamed.UroiStatsManager;
import unnamed.BaseDialog;

/**
 * 退出激励页Dialog弹窗
 */
public class DayRewardExitTipDialog extends BaseDialog implements View.OnClickListener {

    public Activity activity;
    public AdModuleExcitationBean excitationBean;

    public DayRewardExitTipDialog(Activity act) {
        super(act, R.layout.scenesdk_day_reward_exit_tip_dialog);
        this.activity = act;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Give-up dismisses the dialog and also finishes the activity, so the page closes; close
        // and continue only dismiss the dialog.
        if (id == R.id.give_up_btn) {
            dismiss();
            if (activity != null) {
                activity.finish();
            }
            trackEvent(StringDecoder.decode(""));

        } else if (id == R.id.close_btn || id == R.id.continue_play_btn) {
            dismiss();
            trackEvent(StringDecoder.decode(""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Both dimensions are MATCH_PARENT, so the dialog window covers the screen.
        // translateDialog runs before setAttributes writes the changed params back.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(dialogWindow);
        dialogWindow.setAttributes(lp);

        TextView titleText = (TextView) findViewById(R.id.title);
        TextView playTimeText = (TextView) findViewById(R.id.play_time_tv);
        TextView totalReward = (TextView) findViewById(R.id.total_reward);
        DayRewardProgressBar progressBar = (DayRewardProgressBar) findViewById(R.id.progress_bar);
        TextView remaingTimeText = (TextView) findViewById(R.id.remaing_time_tv);

        View giveupBtn = (View) findViewById(R.id.give_up_btn);
        View continuePlayBtn = (View) findViewById(R.id.continue_play_btn);
        View closeBtn = (View) findViewById(R.id.close_btn);

        giveupBtn.setOnClickListener(this);
        continuePlayBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        if (excitationBean != null) {
            titleText.setText(String.format(StringDecoder.decode(""), excitationBean.getModuleName()));
            playTimeText.setText(String.format(StringDecoder.decode(""),
                    excitationBean.getModuleAction(),
                    excitationBean.getTotalAwardCount(),
                    RewardUnitHelper.getRewardUnit()));

            totalReward.setText(String.valueOf(excitationBean.getTotalAward()));
            // The total award is passed as the maximum and today's award as the current value, so
            // the bar shows today's share of the total.
            progressBar.setRewardProgress(excitationBean.getTotalAward(), excitationBean.getTodayAward());
            remaingTimeText.setText(String.format(StringDecoder.decode(""), excitationBean.getUsableAwardCount()));
        }

    }

    public void showModule(AdModuleExcitationBean bean) {
        this.excitationBean = bean;
        super.show();
    }

    /**
     * Sends one stats event with the module name, the given action and the number of awards
     * already used. That number is the total award count minus the usable count, e.g. 10 total
     * with 7 usable reports 3. Nothing is sent if showModule was never called with a bean.
     */
    public final void trackEvent(String action) {
        if (excitationBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), excitationBean.getModuleName());
            map.put(StringDecoder.decode(""), action);
            map.put(StringDecoder.decode(""), excitationBean.getTotalAwardCount() - excitationBean.getUsableAwardCount());
            UroiStatsManager.getInstance(getContext()).track(StringDecoder.decode(""), map);
        }
    }
}
