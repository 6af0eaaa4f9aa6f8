/*
 * Row view for a copy item, with a title, a content text and a button that copies the content. The
 * Context passed to the constructor is kept in the public context field, which the click handler
 * uses for the clipboard and the toasts.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;

import unnamed.StringDecoder;

public class CopyItemView extends LinearLayout {
    public TextView titleView;
    public TextView contentView;
    public Context context;
    public TextView buttonView;

    public CopyItemView(Context context) {
        this(context, null);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_copy_item, this);

        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        buttonView.setText(StringDecoder.decode(""));

        // The handler reads contentView at click time, so any text set after construction is what
        // gets copied.
        buttonView.setOnClickListener(new CopyItemView$1(this));
    }
}
