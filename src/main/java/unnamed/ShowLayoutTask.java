/*
 * Runnable that sets the given frame layout to VISIBLE each time it runs.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class ShowLayoutTask implements Runnable {

    public final FrameLayout layout;

    @Override
    public final void run() {
        this.layout.setVisibility(View.VISIBLE);
    }

    public ShowLayoutTask(FrameLayout layout) {
        this.layout = layout;
    }
}
