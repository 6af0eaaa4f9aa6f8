/*
 * Renders one toggle row of a debug menu. The constructor inflates the row layout into this
 * LinearLayout, finds the row container, title and button image, and sets a click listener on the
 * container. Each click first asks the bound switch item's setting whether clicking is allowed,
 * and shows a short toast and stops if it is not. Otherwise it flips switchOn, swaps the button
 * image and reports the new value through the setting's ISettingSwitch callback. switchModelItem
 * must be assigned before the first click, since the listener reads its setting at once.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac$DebugModelItemSwitch;

import unnamed.StringDecoder;

public class SwitchItemView extends LinearLayout {
    public LinearLayout switchLayout;
    public TextView titleView;
    public ImageView buttonImage;
    /**
     * Bound item whose setting decides whether a click is allowed and receives the new value; that
     * setting is cast to ISettingSwitch when a toggle is reported.
     */
    public DebugModelItemSwitchFac$DebugModelItemSwitch switchModelItem;
    /**
     * Local toggle state: it starts false, is flipped on each permitted click and is not read back
     * from the model item.
     */
    public boolean switchOn;

    public Context context;

    /**
     * The code-only constructor chains to the three-argument one with no attributes and default
     * style 0, so all set-up runs in one place.
     */
    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root attaches the layout's views to this view, so the
        // findViewById lookups below search the inflated children.
        inflate(getContext(), R.layout.view_switch_item, this);
        switchLayout = findViewById(R.id.ll_switch);
        titleView = findViewById(R.id.tv_item_title);
        buttonImage = findViewById(R.id.iv_item_button);

        switchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否可点击
                if (!switchModelItem.getIDebugModelItemSetting().canClick()) {
                    Toast.makeText(SwitchItemView.this.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    return;
                }
                
                // The flip comes before the image swap and the callback, so both see the new
                // state; for example, off becomes on, icon_switch_open is shown and true is
                // passed.
                switchOn = !switchOn;
                buttonImage.setImageDrawable(switchOn ? context.getResources().getDrawable(R.drawable.icon_switch_open) : context.getResources().getDrawable(R.drawable.icon_switch_close));
                // 回调
                if (switchModelItem != null) {
                    ((DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch) switchModelItem.getIDebugModelItemSetting())
                            .onChangeValue(getContext(), switchOn);
                }
            }
        });
    }
}
