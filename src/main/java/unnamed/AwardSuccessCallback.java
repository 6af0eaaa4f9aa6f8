/*
 * Consumer2 that applies a reward answer to its WebTaskView, writing straight into the view's
 * public fields.
 */
package unnamed;

import android.view.View;

import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.web.net.Award;

/** The task's reward came: the big envelope opens with the amount and the item. */
public class AwardSuccessCallback implements Consumer2<Award> {
    public final WebTaskView view;

    public AwardSuccessCallback(WebTaskView view) {
        this.view = view;
    }

    @Override
    public void accept(Award award) {
        // Marked claimed before the null check, so even a null award counts as claimed and still
        // opens the big envelope, only without text.
        view.awardClaimed = true;
        if (award != null) {
            view.rewardAmountView.setText(award.getRewardAmount());
            view.rewardItemView.setText(award.getRewardItem());
        }
        view.smallEnvelopeView.setVisibility(View.GONE);
        view.bigEnvelopeParent.setVisibility(View.VISIBLE);
    }
}
