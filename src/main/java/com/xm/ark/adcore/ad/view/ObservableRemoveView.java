package com.xm.ark.adcore.ad.view;

/**
 * 广告视图被移出容器的通知
 */
public final class ObservableRemoveView {

    private ObservableRemoveView() {
    }

    public interface OnRemoveListener {
        void onRemoved();
    }
}
