/*
 * Callback interface fired with the layout that was pulled.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Hears a pull-to-refresh of a PullRefreshLayout. */
public interface OnPullRefreshListener {
    void onRefresh(@NonNull PullRefreshLayout refreshLayout);
}
