/*
 * Contract for animating single RecyclerView items: appearance and disappearance animations report
 * through a ViewPropertyAnimatorListener, and endAnimation and clearAnimation act on one holder's
 * animation.
 */
package unnamed;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemAnimator {

    void endAnimation(RecyclerView.ViewHolder item);


    void animateAppearance(RecyclerView.ViewHolder viewHolder,
                           ViewPropertyAnimatorListener listener);

    void animateDisappearance(RecyclerView.ViewHolder viewHolder,
                              ViewPropertyAnimatorListener listener);

    void clearAnimation(RecyclerView.ViewHolder viewHolder);
}
