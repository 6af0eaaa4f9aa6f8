/*
 * A full-screen reward dialog. It chooses one of three reward views from the excitation bean and
 * acts as their listener. The bean must be set by showWithBean or showNonDismissible before show,
 * because Android runs onCreate during the first show and builds the content only then. Events the
 * views report are parsed as JSON, two extra values are added to a nested object, and the result
 * is passed to SchemeRouter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class RewardDialog extends BaseDialog implements RewardListener {
    public AdModuleExcitationBean mAdModuleExcitationBean;

    public boolean mDimissionable;

    /** The page behind the dialog, closed when the user leaves for a recommended module. */
    public Activity activity;

    /** Whether the day's task is complete, reported with the dialog's clicks. */
    public boolean isCompleteTask;

    public RewardDialog(Context context) {
        super(context);
        // With this set, the back key and touches outside the dialog do not cancel it through
        // Dialog's own cancel handling.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardContainer rewardContainer;
        // A null bean gives the not-complete view. A usable award count of zero or less gives a
        // complete view: style 1 picks the second variant. For example, count 0 with style 1 gives
        // CompleteRewardContainer2, and count 3 gives NoCompleteRewardContainer. bindData also
        // receives the bean when it is null.
        if (mAdModuleExcitationBean != null && mAdModuleExcitationBean.getUsableAwardCount() <= 0) {
            if (mAdModuleExcitationBean.getBouncedStyle() == 1) {
                rewardContainer = new CompleteRewardContainer2(getContext(), null, this);
            } else {
                rewardContainer = new CompleteRewardContainer(getContext(), null, this);
            }
        } else {
            rewardContainer = new NoCompleteRewardContainer(getContext(), null, this);
        }
        setContentView((ViewGroup) rewardContainer.view);
        rewardContainer.bindData(mAdModuleExcitationBean);

        Window window = getWindow();
        // The window attributes are changed after setContentView, and both dimensions are set to
        // MATCH_PARENT so the dialog fills the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(lp);
    }

    /**
     * 弹窗
     */
    public void showWithBean(AdModuleExcitationBean bean, boolean dimissible) {
        this.mAdModuleExcitationBean = bean;
        this.mDimissionable = dimissible;
        super.show();
    }

    @Override
    public void reportEvent(String eventData) {
        // A null or empty event is dropped and nothing is routed.
        if (TextUtils.isEmpty(eventData)) {
            return;
        }
        Context context = getContext();
        String addChannel = StringDecoder.decode("");
        String addVersionCode = StringDecoder.decode("");
        try {
            // If eventData is not valid JSON, the exception is caught and the original string is
            // routed unchanged. If the nested object is missing, it is created and attached before
            // the two values are put into it.
            JSONObject eventObject = new JSONObject(eventData);
            JSONObject extraObject = eventObject.optJSONObject(StringDecoder.decode(""));
            if (extraObject == null) {
                extraObject = new JSONObject();
                eventObject.put(StringDecoder.decode(""), extraObject);
            }
            extraObject.put(StringDecoder.decode(""), addChannel);
            extraObject.put(StringDecoder.decode(""), addVersionCode);
            eventData = eventObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Application application = AdSdkManager.application;
        SchemeRouter.route(context, eventData);
    }

    /**
     * 强弹不可关闭弹窗
     */
    public void showNonDismissible(AdModuleExcitationBean bean) {
        this.mAdModuleExcitationBean = bean;
        this.mDimissionable = false;
        super.show();
    }
}
