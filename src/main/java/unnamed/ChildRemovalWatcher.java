/*
 * Hierarchy listener for a parent ViewGroup that calls onRemoved when one specific child view is
 * detached from it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public class ChildRemovalWatcher implements ViewGroup.OnHierarchyChangeListener {

    public final ObservableRemoveView.OnRemoveListener listener;
    public final View targetView;

    public ChildRemovalWatcher(ObservableRemoveView.OnRemoveListener listener, View view) {
        this.listener = listener;
        targetView = view;
    }

    @Override
    public void onChildViewAdded(View parent, View child) { // additions are ignored

    }
        

    @Override
    public void onChildViewRemoved(View parent, View child) {
        ObservableRemoveView.OnRemoveListener listener = this.listener;
        // The check is by identity, so only the exact targetView instance triggers the callback; a
        // null listener does nothing.
        if (listener != null && targetView == child) {
            // Exceptions from the callback are swallowed so they do not escape the hierarchy
            // change.
            try {
                listener.onRemoved();
            } catch (Exception e) {

            }
        }
    }
  
}
