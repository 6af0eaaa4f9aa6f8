/*
 * Builds a fixed-width popup whose height wraps its content and uses an inflated settings layout
 * as its content view. It also prepares full-width, fixed-height layout params in itemLayoutParams
 * for rows, and leaves buttons and controller unset. Showing and dismissing are wrapped so that
 * any Exception from the underlying window is printed instead of reaching the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;

import java.util.List;

public class ActionBarSettingPopup extends PopupWindow {
    public final Context context;
    public ViewGroup contentView;

    public ViewGroup.LayoutParams itemLayoutParams;

    public List<ActionBarButtonBean> buttons;
    public ActionBarButtonManager controller;

    public ActionBarSettingPopup(Context context) {
        // The width comes from a dimension resource that getDimensionPixelOffset turns into whole
        // pixels, and the height is WRAP_CONTENT.
        super(context.getResources().getDimensionPixelOffset(
                R.dimen.scenesdk_pop_setting_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        this.context = context;

        // The popup takes focus and ignores outside touches, and a non-null background drawable is
        // set with it; an empty BitmapDrawable draws nothing.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());

        Resources resources = context.getResources();
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(
                        R.dimen.scenesdk_pop_setting_item_height));

        // The layout is inflated with a null parent, so its root gets no layout params from a
        // parent, and the cast means the layout's root must be a ViewGroup.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.scenesdk_web_view_action_bar_setting_layout, null);
        setContentView(contentView);
    }

    @Override
    public void dismiss() {
        // Any Exception from the platform dismiss is printed and swallowed, so callers never see
        // dismissal fail.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
