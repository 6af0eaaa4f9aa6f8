/*
 * When the animation ends, moves the refresh layout to RefreshState.TwoLevel through the object
 * reached from the owner's outer layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class TwoLevelAnimListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout.oo00ooOo owner;

    public TwoLevelAnimListener(SmartRefreshLayout.oo00ooOo handler) {
        this.owner = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((SmartRefreshLayout.oo00ooOo) owner.this$0.oOOoOoO0).oO0oO0(RefreshState.TwoLevel);
    }
}
