/*
 * Builds a vertical card holding an icon, a title, a size and a horizontal RecyclerView backed by
 * an adapter that the card creates once and exposes. Callers fill the card with the three setters
 * and hand the category's files to adapter directly. The card itself never changes the adapter's
 * data. Like the check row, it has only a Context constructor and is made in code.
 */
package com.lorvaria.cleaner.view.wechat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.adapter.WechatItemShowAdapter;

/** A card of the WeChat clean's browse list: icon, title, size and a row of the category's files. */
public class WechatItemShowView extends LinearLayout {
    public final ImageView icon;
    public final TextView title;
    public final TextView size;
    public final WechatItemShowAdapter adapter = new WechatItemShowAdapter();

    public WechatItemShowView(Context context) {
        super(context);
        // Set before inflating, so the inflated children stack top to bottom.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_wechat_item_show, this, true);
        icon = findViewById(R.id.wechat_show_icon);
        title = findViewById(R.id.wechat_show_title);
        size = findViewById(R.id.wechat_show_size);
        RecyclerView files = findViewById(R.id.wechat_show_files);
        // false keeps start-to-end order, so the first file sits at the left in a left-to-right
        // layout.
        files.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        files.setAdapter(adapter);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSize(String text) {
        size.setText(text);
    }
}
