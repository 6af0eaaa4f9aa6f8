/*
 * Shared stateless listener for check boxes. When a button's tag is an AppInfoBean, the new
 * checked state is copied into that bean's select flag; any other tag, or no tag, is ignored.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

public final class ClickListenerSelect implements CompoundButton.OnCheckedChangeListener {
    public static final ClickListenerSelect INSTANCE = new ClickListenerSelect();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        if (tag != null && (tag instanceof AppInfoBean)) {
            AppInfoBean info = (AppInfoBean) tag;
            info.setSelect(isChecked);
        }
    }

}
