/*
 * Abstract base holding the target TextView; subclasses implement render and write through
 * getTextView, since the field itself is private.
 */
package unnamed;

import android.widget.TextView;

/** Draws a number of seconds into a text view (CountdownRenderer: an ad's countdown). */
public abstract class BaseRenderer {

    private final TextView textView;

    public BaseRenderer(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    public abstract void render(int secs);
}
