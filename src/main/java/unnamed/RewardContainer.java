/*
 * Base class for reward dialog contents: the constructor inflates the subclass's layout, and
 * subclasses fill it in bindData.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * A content of the reward dialog: inflates its layout and shows the reward data.
 */
public abstract class RewardContainer {
    public final Context context;
    public final View view;
    public final RewardListener rewardListener;

    public RewardContainer(Context context, ViewGroup rootView, RewardListener rewardListener) {
        this.context = context;
        this.rewardListener = rewardListener;
        // getLayoutId runs here, before subclass fields are set, so it must not depend on them.
        // attachToRoot is false, so rootView only supplies layout params and the caller adds view.
        this.view = LayoutInflater.from(context).inflate(getLayoutId(), rootView, false);
    }

    public View findView(int id) {
        return view.findViewById(id);
    }

    public abstract void bindData(AdModuleExcitationBean bean);

    public abstract int getLayoutId();
}
