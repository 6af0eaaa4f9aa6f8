/*
 * Row view for a change item, with a title, a content text and a button that opens a select
 * dialog. The dialog is cached in selectDialog when it is first created, so its title and default
 * come from the setting bound at that first click, and changeItem must be set before then.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

import unnamed.SelectDialog;
import unnamed.StringDecoder;

public class ChangeItemView extends LinearLayout {
    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;

    public DebugModelItemChangeFac$DebugModelItemChange changeItem;
    /**
     * Null until the first button click; later clicks reuse it, so rebinding changeItem afterwards
     * does not rebuild the dialog.
     */
    public SelectDialog selectDialog;

    public ChangeItemView(Context context) {
        this(context, null);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_change_item, this);

        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        buttonView.setText(StringDecoder.decode(""));

        buttonView.setOnClickListener(new ChangeItemView$1(this));
    }

}
