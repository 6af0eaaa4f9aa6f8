/*
 * Dialog shown after apps are uninstalled. It reports how many apps were removed and how much
 * space was freed, with the number styled, and offers a pre-checked option to clean residual files
 * when any remain. onCreate binds the views, sets dataReady and then calls updateTexts.
 * updateTexts returns early until both the views and the app list exist, so code that sets
 * uninstalledApps after onCreate must call it again. doneClickListener must be assigned before
 * onCreate, because it is attached only there.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;

import java.util.ArrayList;

public class UninstallFinishDialog extends BaseDialog2 {
    public ArrayList<AppInfoBean> uninstalledApps;//卸载的应用
    public boolean hasResidual;//是否具有可清理的残留文件
    public View.OnClickListener doneClickListener;//完成按钮点击事件回调

    public TextView tipsText;
    public TextView saveTipsText;
    public View residualLayout;
    public CheckBox residualCheckBox;
    public TextView residualTipsText;
    public TextView doneButton;
    /**
     * Set only in onCreate after the layout is inflated. It keeps updateTexts away from views that
     * are not bound yet.
     */
    public boolean dataReady;

    public UninstallFinishDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_uninstall_finish_dialog);
        dataReady = true;
        tipsText = findViewById(R.id.uninstall_app_tips);
        saveTipsText = findViewById(R.id.uninstall_save_tips);
        residualLayout = findViewById(R.id.clean_residual_layout);
        residualCheckBox = findViewById(R.id.clean_residual_select);
        residualCheckBox.setChecked(true);
        residualTipsText = findViewById(R.id.clean_residual_tips);
        doneButton = findViewById(R.id.button_done);
        doneButton.setOnClickListener(doneClickListener);
        setupViews();
        updateTexts();
    }

    public final void updateTexts() {
        // Missing data or unbound views make this method do nothing rather than fail.
        if (uninstalledApps == null || !dataReady) return;
        Context context = getContext().getApplicationContext();
        Resources res = context.getResources();
        //显示卸载了几款应用
        CharSequence uninstallStr;
        // Exactly one app shows its name in red. Zero or several apps use the count format, so an
        // empty list reads as a count of 0.
        if (uninstalledApps.size() == 1) {
            String singleAppName = uninstalledApps.get(0).getAppName();
            String uninstallSingleTips = String.format(context.
                            getString(R.string.app_manage_uninstall_finish_dialog_uninstall_single_app_tips_format),
                    singleAppName);
            // indexOf finds the first occurrence, so the red span lands on the first place the
            // name appears in the formatted text.
            int start = uninstallSingleTips.indexOf(singleAppName);
            SpannableString str = new SpannableString(uninstallSingleTips);
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#eb5353")),
                    start, start + singleAppName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            uninstallStr = str;
        } else {
            uninstallStr = String.format(res.
                            getString(R.string.app_manage_uninstall_finish_dialog_uninstall_several_app_tips_format),
                    uninstalledApps.size());
        }
        tipsText.setText(uninstallStr);

        //显示卸载了多大，并且串联上可能存在的残留
        long uninstallSize = 0;
        long residualSize = 0;
        // One pass sums app sizes and junk sizes into separate totals.
        for (AppInfoBean bean : uninstalledApps) {//统计大小
            uninstallSize += bean.getAppSize();
            residualSize += bean.getJunkSize();
        }
        // Element 0 of the split result is the part styled below with a thin font, green colour
        // and a 48dp size. Element 1 is only inserted into the format.
        String[] uninstallSizeText = FileUtils3.splitSize(uninstallSize);
        String uninstallGained = String.format(res.
                        getString(R.string.app_manage_uninstall_finish_dialog_uninstall_size_tips_format),
                uninstallSizeText[0], uninstallSizeText[1]);
        // As with the app name, the spans cover the first match of the number text in the
        // formatted string.
        int start = uninstallGained.indexOf(uninstallSizeText[0]);
        SpannableString gainedString = new SpannableString(uninstallGained);
        gainedString.setSpan(new TypefaceSpan("sans-serif-thin"), start,
                start + uninstallSizeText[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        gainedString.setSpan(new ForegroundColorSpan(Color.parseColor("#5fcd64")), start,
                start + uninstallSizeText[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        gainedString.setSpan(new AbsoluteSizeSpan(48, true), start,
                start + uninstallSizeText[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        saveTipsText.setText(gainedString);

        // The residual section is hidden and unchecked when residual cleanup was not requested or
        // the summed junk size is zero or less.
        if (!hasResidual
                || residualSize <= 0) {//若已经不存在残留文件了，那么残留部分的布局则不显示
            residualCheckBox.setChecked(false);
            if (residualLayout != null) {
                residualLayout.setVisibility(View.GONE);
            }
        } else {//还能清理出来垃圾时
            if (residualLayout != null) {
                residualLayout.setVisibility(View.VISIBLE);
            }
            String residualString = FileUtils3.formatSizeText(residualSize);
            // The box is checked again here because the hidden branch may have unchecked it on an
            // earlier call.
            residualCheckBox.setChecked(true);
            residualTipsText.setText(String.format(context.
                            getString(R.string.app_manage_uninstall_finish_dialog_clean_residual_tips_format),
                    residualString));
        }
    }
}
