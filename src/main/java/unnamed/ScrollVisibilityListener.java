/*
 * Scroll listener that shows or hides the uninstall dialog's previous-page and next-page buttons,
 * depending on which end of the list is fully visible.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public ScrollVisibilityListener(UninstallConfirmDialog host) {
        this.host = host;
    }

    public final UninstallConfirmDialog host;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The first-item check is tested before the last-item one. A list that fits entirely on
        // screen therefore shows only the next button.
        if (host.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            host.prePageButton.setVisibility(View.INVISIBLE);
            host.nextPageButton.setVisibility(View.VISIBLE);
        } else if (host.layoutManager.findLastCompletelyVisibleItemPosition() == host.adapter.items.size() - 1) {
            host.prePageButton.setVisibility(View.VISIBLE);
            host.nextPageButton.setVisibility(View.INVISIBLE);
        } else {
            // Between the two ends, both buttons stay visible.
            host.prePageButton.setVisibility(View.VISIBLE);
            host.nextPageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
