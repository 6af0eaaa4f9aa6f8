/*
 * A guide dialog fragment opened by WidgetApi.showGuideIfNeeded. show copies a Builder's values
 * into a DialogBean, or uses an empty bean when no builder is given. onViewCreated applies each
 * non-empty text and any positive image resource over the layout's defaults. onDismiss stores a
 * flag when the checkbox is ticked, then forwards to the caller's callback. checkBox is assigned
 * only in onViewCreated, and onDismiss reads it, so the view must have been created before
 * dismissal.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.support.R;

import unnamed.DebugLog;
import unnamed.DismissClickListener;
import unnamed.StringDecoder;
import unnamed.WidgetGuideClickListener;

/**
 * 视图说明弹窗
 */

public class WidgetGuideDialog extends BaseDialog {

    /**
     * Replaced by show before the dialog is displayed; the default empty bean keeps every layout
     * default.
     */
    public DialogBean bean = new DialogBean();
    public CheckBox checkBox;
    /**
     * Holds the WidgetApi.CheckCallback passed to show; may be null.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * The fragment is added under its class's simple name as tag.
     */
    public static void show(FragmentManager manager, Builder builder, WidgetApi.CheckCallback callback) {
        WidgetGuideDialog widgetDialog = new WidgetGuideDialog();
        DialogBean dialogBean;
        if (builder == null) {
            dialogBean = new DialogBean();
        } else {
            dialogBean = builder.build();
        }
        widgetDialog.bean = dialogBean;
        widgetDialog.dismissListener = callback;
        widgetDialog.show(manager, WidgetGuideDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        View view = inflater.inflate(R.layout.dialog_widget_guide, container, false);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The order is super first, then the stored flag, then the listener. A listener reacting
        // to dismissal therefore sees the flag already written.
        super.onDismiss(dialog);
        StringDecoder.decode("");
        DebugLog.print();
        // Dereferences checkBox, which is set in onViewCreated.
        if (checkBox.isChecked()) {//勾选
            StringDecoder.decode("");
            DebugLog.print();
            WidgetSpUtil mSpUtil = WidgetSpUtil.getInstance(getContext());
            mSpUtil.spUtils.putBoolean(StringDecoder.decode(""), true);//已经绑定控件，后续不再弹窗提醒
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View contentView = view.findViewById(R.id.content_view);
        contentView.setClickable(true);
        TextView btnView = view.findViewById(R.id.tv_btn);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView descTv = view.findViewById(R.id.tv_desc);
        int imgRes = bean.getImgRes();
        // imgRes defaults to 0 and resource ids are positive, so 0 keeps the layout's image.
        if (imgRes > 0) {
            ImageView imgView = view.findViewById(R.id.iv_img);
            imgView.setImageResource(imgRes);
        }
        checkBox = view.findViewById(R.id.checkbox);
        setTextIfNotEmpty(bean.getTitle(), titleView);
        setTextIfNotEmpty(bean.getDesc(), descTv);
        setTextIfNotEmpty(bean.getBtnText(), btnView);
        setTextIfNotEmpty(bean.getCheckBoxText(), checkBox);
        // Both click listeners receive this dialog instance.
        btnView.setOnClickListener(new WidgetGuideClickListener(this));
        View closeIv = view.findViewById(R.id.iv_close);
        closeIv.setOnClickListener(new DismissClickListener(this));

    }

    /**
     * Null or empty text keeps the layout's text; CheckBox extends TextView, so the checkbox label
     * goes through the same helper.
     */
    public final void setTextIfNotEmpty(String text, TextView textView) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * The no-argument constructor leaves 0 and nulls, which onViewCreated treats as "keep the
     * layout value".
     */
    public static class DialogBean {
        public int imgRes = 0;
        public String title = null;
        public String desc = null;
        public String btnText = null;
        public String checkBoxText = null;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCheckBoxText() {
            return checkBoxText;
        }

        public int getImgRes() {
            return imgRes;
        }

        public DialogBean() {

        }

        /**
         * Values are copied when build runs, so later Builder changes do not affect a bean already
         * built.
         */
        public DialogBean(Builder builder) {
            imgRes = builder.imgRes;
            title = builder.title;
            desc = builder.desc;
            btnText = builder.btnText;
            checkBoxText = builder.checkBoxText;
        }
    }

    /**
     * Every setter returns this for chaining; fields never set stay 0 or null and leave the
     * matching layout value in place.
     */
    public static final class Builder {
        public int imgRes = 0;
        public String title = null;
        public String desc = null;
        public String btnText = null;
        public String checkBoxText = null;

        public Builder setImgRes(int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            return this;
        }

        public DialogBean build() {
            return new DialogBean(this);
        }
    }

}
