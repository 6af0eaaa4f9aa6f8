/*
 * Inflates its row layout into itself and keeps the left text, right text and check box as public
 * fields. The setters write straight to those views, and isChecked reads the box, so the chosen
 * state lives only in the CheckBox. Only a Context constructor exists, so the row is built in code
 * rather than from XML.
 */
package com.lorvaria.cleaner.view.wechat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/** A row of the WeChat clean's cleanable list: category name, its size and whether it is chosen. */
public class WechatItemCheckView extends LinearLayout {
    public final TextView leftText;
    public final TextView rightText;
    public final CheckBox checkBox;

    public WechatItemCheckView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_wechat_item_check, this, true);
        leftText = findViewById(R.id.wechat_check_left);
        rightText = findViewById(R.id.wechat_check_right);
        checkBox = findViewById(R.id.wechat_check_box);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setCheck(boolean checked) {
        // CheckBox.setChecked also runs any change listener attached to the box.
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
