/*
 * Dialog set up in its constructor with no title and a transparent window background; initWindow
 * then widens the window to match the parent, and setupViews and initViews both just call it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/** A dialog without title bar or frame: the content layout draws the whole dialog. */
public class BaseDialog2 extends Dialog {
    public BaseDialog2(Context context) {
        super(context);
        // Done in the constructor, before any content can be set, as window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Called from onCreate once the content is set: the dialog spans the screen's width. */
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setupViews() {
        initWindow();
    }

    public void initViews() {
        initWindow();
    }
}
