/*
 * Kotlin Function1 callback that ignores its Boolean argument and hides the listener activity's
 * adView.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class HideViewCallback implements Function1 {
    public final WebViewAdListener target;

    @Override
    public final Object invoke(final Object value) {
        final Boolean bit = (Boolean) value;
        // GONE also removes the view from layout, not just from sight.
        this.target.activity.adView.setVisibility(View.GONE);

        return null;
    }

    public HideViewCallback(WebViewAdListener webViewAdListener) {
        this.target = webViewAdListener;
    }
}
