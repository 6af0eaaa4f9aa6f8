/*
 * A title bar built from a layout: the constructor inflates scenesdk_common_action_bar into this
 * RelativeLayout and keeps its back button, title, menu text and menu container. The getters hand
 * these views out so callers can style them or add views, and only the title text and the back
 * click have setters of their own.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * 通用标题栏：返回键、标题、右侧菜单
 */
public class CommonActionBar extends RelativeLayout {
    private final ImageView backButton;
    private final TextView title;
    private final TextView menu;
    private final LinearLayout menuContainer;

    /**
     * This is the only constructor and it takes attributes, so the bar is made from XML. Each view
     * must exist in the layout under its id, or its field is null.
     */
    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.scenesdk_common_action_bar, this);
        backButton = findViewById(R.id.action_bar_back);
        title = findViewById(R.id.action_bar_title);
        menu = findViewById(R.id.action_bar_menu);
        menuContainer = findViewById(R.id.action_bar_menu_container);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getMenu() {
        return menu;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
