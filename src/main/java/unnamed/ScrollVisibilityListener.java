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
        if (host.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            host.topView.setVisibility(View.INVISIBLE);
            host.bottomView.setVisibility(View.VISIBLE);
        } else if (host.layoutManager.findLastCompletelyVisibleItemPosition() == host.adapter.items.size() - 1) {
            host.topView.setVisibility(View.VISIBLE);
            host.bottomView.setVisibility(View.INVISIBLE);
        } else {
            host.topView.setVisibility(View.VISIBLE);
            host.bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
