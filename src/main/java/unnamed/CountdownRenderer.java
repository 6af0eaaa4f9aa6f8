/*
 * Writes a formatted seconds value into a text view and hides the view once the value drops below
 * zero.
 */
package unnamed;

import android.widget.TextView;

import com.xm.ark.adcore.utils.common.ViewUtils;

public class CountdownRenderer extends BaseRenderer {

    public CountdownRenderer(TextView cdTv) {
        super(cdTv);
    }

    @Override
    public void render(int secs) {
        TextView tv = getTextView();
        if (tv != null) {
            tv.setText(String.format(StringDecoder.decode(""), secs));
        }
        // The text is still set for a negative value, and the view is then hidden.
        if (secs < 0) {
            ViewUtils.hide(tv);
        }
    }
}
