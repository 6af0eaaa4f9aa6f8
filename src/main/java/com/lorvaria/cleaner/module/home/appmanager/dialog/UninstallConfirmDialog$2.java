/*
 * Pages the confirm dialog's app list forward by scrolling to the item just after the last fully
 * visible one, kept inside the list.
 */
package com.lorvaria.cleaner.module.home.appmanager.dialog;

import android.view.View;

import unnamed.UninstallConfirmDialog;

/** 卸载确认弹窗的下一页按钮：应用图标列表前进一页 */
public final class UninstallConfirmDialog$2 implements View.OnClickListener {
    public final UninstallConfirmDialog dialog;

    public UninstallConfirmDialog$2(UninstallConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int last = dialog.layoutManager.findLastCompletelyVisibleItemPosition();
        int count = dialog.adapter.getItemCount();
        // Last 7 of 20 targets 8, and last 19 stays at 19. An empty list skips the scroll, because
        // count - 1 would be -1.
        if (count > 0) dialog.recyclerView.smoothScrollToPosition(Math.min(count - 1, last + 1));
    }
}
