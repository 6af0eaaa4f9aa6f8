/*
 * Shows the user's coin total, today's reward and the withdrawable balance, and lets a tap start a
 * withdrawal through WithdrawController. On create it fills the views with placeholder values,
 * registers on the default EventBus, shows the loading dialog and asks IUserService for fresh user
 * info. The two handleEvent methods then hide the dialog and refresh the views from UserEvent or
 * WithdrawEvent data. The field totalCoin is shared by those handlers and onClick, which allows a
 * withdrawal only at 10000 coins or more. A user without an identity is sent to login on tap, and
 * onResume starts the withdrawal once they return logged in.
 */
package com.xm.ark.support.functions.withdraw;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdSdkManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.RewardUnitHelper;
import unnamed.StringDecoder;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    static {
        StringDecoder.decode("");
    }

    /**
     * Last known coin count, written by both event handlers and read by onClick and setTotalCoin
     * to apply the 10000 threshold.
     */
    public int totalCoin;

    public View withdrawButton;

    public TextView todayRewardText;

    public TextView totalCoinText;

    public TextView canWithdrawText;

    /**
     * Lets onResume skip its first call, which follows onCreate, so only a return from another
     * screen, such as login, can start a withdrawal.
     */
    public boolean isFirstResume = true;

    // false only while a tap on withdraw waits for the login
    public boolean isWithdrawing = true;

    @Override
    public void finish() {
        super.finish();
        //屏蔽关闭页面的动画
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UserEvent event) {

        // Events may arrive after the activity is torn down; returning early keeps its views
        // untouched.
        if (event == null || isDestory()) {
            return;
        }
        int what = event.getWhat();
        // Code 3 only closes the loading dialog, code 2 also reads the data as UserInfoBean and
        // refreshes the views, and any other code is ignored.
        switch (what) {
            case 3:
                hideDialog();
                break;
            case 2:
                hideDialog();
                UserInfoBean userInfoBean = (UserInfoBean) event.getData();
                if (userInfoBean != null) {
                    CoinBean coinBean = userInfoBean.getUserCoin();
                    if (coinBean != null) {
                        totalCoin = coinBean.getCoin();
                        setTotalCoin(totalCoin);
                        setTodayReward(coinBean.getTodayCoin());
                    }
                    // The balance is shown whenever the user info is present, even if its coin
                    // data is missing.
                    setCanWithdrawText(String.valueOf(userInfoBean.getBalance()));
                }
                break;
        }
    }

    /**
     * Builds the text from a string resource: the unit placeholder is swapped for the current
     * reward unit, then String.format puts todayCoin into the result. Nothing happens until
     * onCreate has found the view.
     */
    public final void setTodayReward(int todayCoin) {
        if (todayRewardText == null) {
            return;
        }

        String todayRewardTextShow = getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_total_reward_text);

        String unitPlaceholder = RewardUnitHelper.unitPlaceholder;
        if (!TextUtils.isEmpty(todayRewardTextShow)) {
            // replaceAll reads the placeholder as a regular expression and the unit as a
            // replacement string.
            todayRewardTextShow = todayRewardTextShow.replaceAll(RewardUnitHelper.unitPlaceholder, RewardUnitHelper.getRewardUnit());
        }
        String formatTodayRewardTextShow = String.format(todayRewardTextShow, todayCoin);
        todayRewardText.setText(formatTodayRewardTextShow);

    }

    /**
     * Picks the button look from the field totalCoin, not the argument; both callers assign the
     * field first, so the two match. For example, 10000 gets the active background and 9999 the
     * disabled one.
     */
    public final void setTotalCoin(int totalCoin) {
        if (totalCoinText != null) {
            totalCoinText.setText(String.valueOf(totalCoin));
        }

        if (withdrawButton != null) {
            if (this.totalCoin >= 10000) {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_winning_dialog_double_reward_btn_bg);
            } else {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_withdraw_dialog_disable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.sceneadsdk_withdraw_dialog_close_btn) {
            finish();
        } else if (viewId == R.id.sceneadasdk_withdraw_dialog_withdraw_btn) {
            // 微信提现
            String identify = AdSdkManager.sceneAdParams.getUserIdentify();
            // An empty identity means the user is not logged in: the flag goes false, the user is
            // sent to login, and onResume picks the withdrawal up later.
            isWithdrawing = !TextUtils.isEmpty(identify);
            if (isWithdrawing) {
                // Below 10000 coins no request is made; the toast formats the reward unit and the
                // 10000 limit into its message.
                if (totalCoin >= 10000) {
                    showDialog();
                    WithdrawController.getIns(this).withdraw();
                } else {
                    ToastUtils.makeText(this,
                            String.format(StringDecoder.decode(""), RewardUnitHelper.getRewardUnit(), 10000),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                AdSdkManager.gotoLogin();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.sceneadsdk_activity_withdraw);

        // 替换钱字号
        TextView withdrawTitle = findViewById(R.id.withdraw_dialog_my_coin_title);
        RewardUnitHelper.replaceUnitText(withdrawTitle);

        findViewById(R.id.sceneadsdk_withdraw_dialog_close_btn).setOnClickListener(this);
        withdrawButton = findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn);
        withdrawButton.setOnClickListener(this);

        // One typeface loaded from assets styles both the coin total and the withdrawable amount.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), StringDecoder.decode(""));
        totalCoinText = (TextView) findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        totalCoinText.setTypeface(typeface);

        // 今日获取赚的钱
        todayRewardText = (TextView) findViewById(R.id.sceneadsdk_withdraw_today_reward_tv);
        // The views are assigned before these setters run because both skip their work while their
        // view is null.
        setTodayReward(0);

        canWithdrawText = (TextView) findViewById(R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv);
        canWithdrawText.setTypeface(typeface);
        setCanWithdrawText(StringDecoder.decode(""));

        // Registration comes before the user info request so the UserEvent reply can reach
        // handleEvent, which hides the dialog shown here.
        EventBus.getDefault().register(WithdrawActivity.this);
        showDialog();
        IUserService userService = ModuleService.getService(IUserService.class);
        userService.getUserInfoFromNet(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops calling this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(WithdrawActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume) {
            String identify = AdSdkManager.sceneAdParams.getUserIdentify();
            if (!TextUtils.isEmpty(identify)) {
                // Only a tap that ended in gotoLogin leaves isWithdrawing false, so this runs once
                // after that login succeeds. If the identity is still empty, the flag stays false
                // and the next return tries again.
                if (!isWithdrawing) {
                    isWithdrawing = true;
                    showDialog();
                    WithdrawController.getIns(this).withdraw();
                }
            }
        }

        isFirstResume = false;
    }

    public final void setCanWithdrawText(String canWithdrawMoney) {
        if (canWithdrawText != null) {
            String canWithdrawPriceText = getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_dialog_can_withdraw_text);
            String price = String.format(canWithdrawPriceText, canWithdrawMoney);
            SpannableString spannableString = new SpannableString(price);
            // Enlarges only the first character of the formatted text to 24 dip; the rest keeps
            // the view's own size.
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            canWithdrawText.setText(spannableString);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WithdrawEvent event) {
        if (event == null || isDestory()) {
            return;
        }
        int what = event.getWhat();
        // The cast runs before the switch, so the data must be a WithdrawBean or null for every
        // code.
        WithdrawBean withdrawBean = (WithdrawBean) event.getData();
        switch (what) {
            case 3:
                hideDialog();
                break;
            case 2:
                hideDialog();
                if (withdrawBean != null) {
                    // The coin count from the withdraw reply replaces totalCoin, so a total that
                    // drops under 10000 shows the disabled button again.
                    totalCoin = withdrawBean.getRemainderCoin();
                    setTotalCoin(totalCoin);
                    setCanWithdrawText(String.valueOf(withdrawBean.getExtractableMoney()));
                }
                break;
        }
    }


}
