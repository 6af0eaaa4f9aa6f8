/*
 * Kotlin callback that hides the prompt page's loading layout once a Boolean result arrives,
 * whatever that result is.
 */
package unnamed;

import com.lorvaria.cleaner.activity.CloseVipPromptActivity;
import com.lorvaria.cleaner.databinding.ActivityCloseVipPromptLayoutBinding;
import com.xmiles.tool.base.activity.AbstractActivity;

import kotlin.jvm.functions.Function1;

/**
 * <p>Description: 隐藏提示页中的视图 </p>
 */
public final class CloseVipPromptCallback implements Function1 {

    public final CloseVipAdListener owner;

    @Override
    public final Object invoke(Object obj2) {
        CloseVipAdListener closeVipAdListener = this.owner;
        // Anything other than a Boolean or null makes this cast throw ClassCastException.
        Boolean result = (Boolean) obj2;
        // The activity's binding is cast to the prompt page's binding type, and 8 is View.GONE, so
        // the loading layout is hidden and takes no space.
        AbstractActivity activity = closeVipAdListener.activity;
        int i = CloseVipPromptActivity.sourceType;
        ((ActivityCloseVipPromptLayoutBinding) activity.binding).loadingLayout.setVisibility(8);
        return null;
    }

    public CloseVipPromptCallback(CloseVipAdListener closeVipAdListener) {
        this.owner = closeVipAdListener;
    }
}
