/*
 * Row view for an edit item, with title, content and button texts. The button opens an edit dialog
 * whose confirm step may replace the content text, and a long press on the content goes to
 * EditItemLongClickListener. The constructor's Context is stored in context and is used to create
 * the dialog.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.EditItemDialog;
import unnamed.EditItemLongClickListener;

public class EditItemView extends LinearLayout {
    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;
    public Context context;

    public DebugModelItemEditFac$DebugModelItemEdit editItem;
    /**
     * Created on the first button click and reused afterwards, so its title comes from the setting
     * bound at that time.
     */
    public EditItemDialog editDialog;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_edit_item, this);

        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        contentView.setOnLongClickListener(new EditItemLongClickListener(this));
        buttonView.setOnClickListener(new EditItemView$1(this));
    }
}
