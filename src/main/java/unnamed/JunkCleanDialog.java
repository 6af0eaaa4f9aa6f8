/*
 * A title-less dialog inflated from junk_clean_dialog that exposes its views as public fields.
 * onCreate looks up the top and content layouts, two buttons and two text views. It then hands
 * both layouts to the optional DialogListener so the caller can fill them. Finally it centers the
 * window at full width and content height. The view fields stay null until onCreate has run.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

public class JunkCleanDialog extends Dialog {
    public TextView detailTextView;
    public TextView ignoreTextView;
    public TextView cancelButton;
    public TextView uninstallButton;

    public DialogListener listener;
    public ViewGroup topLayout;
    public LinearLayout contentLayout;

    public interface DialogListener {
        void onTopLayoutReady(ViewGroup topLayout);

        void onContentLayoutReady(ViewGroup contentLayout);
    }

    public JunkCleanDialog(Context context, DialogListener listener) {
        super(context);
        // requestWindowFeature must be called before any content is set, so it runs here, ahead of
        // onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null checks cover a dismiss that happens before onCreate has looked the buttons up.
        // Dropping the click listeners releases whatever the handlers captured.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
        }
        if (uninstallButton != null) {
            uninstallButton.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_clean_dialog);
        topLayout = (ViewGroup) findViewById(R.id.top_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        cancelButton = (TextView) findViewById(R.id.button_cancel);
        uninstallButton = (TextView) findViewById(R.id.button_uninstall);
        detailTextView = (TextView) findViewById(R.id.content_detail);
        ignoreTextView = (TextView) findViewById(R.id.content_ignore);
        // The callbacks run after every lookup, with the top layout first, so a listener can read
        // any of the view fields.
        if (listener != null) {
            listener.onTopLayoutReady(topLayout);
            listener.onContentLayoutReady(contentLayout);
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;     //中间居中
        // These sizes apply to the dialog window and are set after the listener callbacks.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
