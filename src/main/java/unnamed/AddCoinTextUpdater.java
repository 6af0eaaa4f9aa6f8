/*
 * Copies each frame's animated value, as text, into the AddCoinDialog's coin text view, so the
 * shown coin amount follows the running animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.xm.ark.support.views.others.AddCoinDialog;

import java.util.Objects;

public final class AddCoinTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final AddCoinDialog dialog;

    public AddCoinTextUpdater(final AddCoinDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final AddCoinDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        // toString accepts whatever value type the animator produces, so the text is that value's
        // default string form; a null coinText skips the frame.
        final String text = valueAnimator.getAnimatedValue().toString();
        final TextView textView = dialog.coinText;
        if (null != textView) {
            textView.setText(text);
        }
    }
}
