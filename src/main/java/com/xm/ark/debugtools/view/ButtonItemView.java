/*
 * Row view for a button item: it inflates view_button_item and wires the tv_button text to a
 * listener that runs the bound item's click.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

public class ButtonItemView extends LinearLayout {
  public TextView buttonView;

  /**
   * Left null by the constructors; it must be set from outside before taps can reach a setting.
   */
  public DebugModelItemButtonFac.DebugModelItemButton modelItem;

  public ButtonItemView(Context context) {
    this(context, null);
  }

  public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.view_button_item, this);

    buttonView = findViewById(R.id.tv_button);
    // The listener reads modelItem at click time, so an item bound after construction still takes
    // effect.
    buttonView.setOnClickListener(new ButtonItemView$1(this));
  }
}
