/*
 * Ad callbacks for the close-VIP prompt activity. A loaded ad is shown through the activity's
 * presenter, and a shown or closed ad posts a MemoryBoostTask at once. When loading or showing
 * fails, the binding's close view is made visible with a retry handler and the task is posted
 * after three seconds.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.activity.CloseVipPromptActivity;
import com.lorvaria.cleaner.databinding.ActivityCloseVipPromptLayoutBinding;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public class CloseVipAdListener extends AdCallbackAdapter {

    public final CloseVipPromptActivity activity;

    public CloseVipAdListener(CloseVipPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        activity.adContainer.onFinish();
        ThreadHelper.postDelayed(new MemoryBoostTask(activity), 0);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.presenter.showAd(activity);
    }

    @Override
    public void onAdFailed(String message) {
        super.onAdFailed(message);
        int promptState = CloseVipPromptActivity.promptState;
        ActivityCloseVipPromptLayoutBinding layoutBinding = (ActivityCloseVipPromptLayoutBinding) activity.binding;
        layoutBinding.closeView.setVisibility(View.VISIBLE);
        layoutBinding = (ActivityCloseVipPromptLayoutBinding) activity.binding;
        // Load failure wires CloseVipPromptCallback as the retry handler, whereas show failure
        // below wires SkipClickListener.
        layoutBinding.closeView.setOnRetryClickListener(new CloseVipPromptCallback(this));
        // 3 * 1000 gives a 3000 ms delay, versus 0 on show and close.
        ThreadHelper.postDelayed(new MemoryBoostTask(activity), 3 * 1000);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // Only the base behaviour runs here; unlike the no-argument overload, it neither reveals
        // the close view nor posts a task.
        super.onAdShowFailed(errorInfo);
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
        int promptState = CloseVipPromptActivity.promptState;
        ActivityCloseVipPromptLayoutBinding layoutBinding = (ActivityCloseVipPromptLayoutBinding) activity.binding;
        layoutBinding.closeView.setVisibility(View.VISIBLE);
        layoutBinding = (ActivityCloseVipPromptLayoutBinding) activity.binding;
        layoutBinding.closeView.setOnRetryClickListener(new SkipClickListener(this));
        ThreadHelper.postDelayed(new MemoryBoostTask(activity), 3 * 1000);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        ThreadHelper.postDelayed(new MemoryBoostTask(activity), 0);
    }
}
