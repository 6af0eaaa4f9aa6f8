/*
 * Pages the confirm dialog's app list back. The number of fully visible icons is the page size,
 * and the list scrolls that far before the first one.
 */
package com.lorvaria.cleaner.module.home.appmanager.dialog;

import android.view.View;

import unnamed.UninstallConfirmDialog;

/** 卸载确认弹窗的上一页按钮：应用图标列表退回一页 */
public final class UninstallConfirmDialog$1 implements View.OnClickListener {
    public final UninstallConfirmDialog dialog;

    public UninstallConfirmDialog$1(UninstallConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int first = dialog.layoutManager.findFirstCompletelyVisibleItemPosition();
        int last = dialog.layoutManager.findLastCompletelyVisibleItemPosition();
        // First 8 and last 11 give a page of 4 and target 4. First 2 gives -2, which is clamped to
        // 0.
        dialog.recyclerView.smoothScrollToPosition(Math.max(0, first - (last - first + 1)));
    }
}
