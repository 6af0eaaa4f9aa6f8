/*
 * Titleless dialog that inflates layoutRes if set and makes the window background transparent.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * 带布局的无标题弹窗
 */
public class BaseDialog extends Dialog {
    public final int layoutRes;

    public BaseDialog(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    /** A dialog that sets its content itself in onCreate (e.g. RewardDialog's container view). */
    public BaseDialog(Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set, since Android rejects window feature requests after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A layoutRes of 0, as the one-argument constructor passes, means the subclass sets its
        // own content.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
