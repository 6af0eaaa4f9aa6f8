/*
 * Shared click handler that records a tracking event and then opens an ARouter route, passing it
 * the order-list page URL built from ServerConfig's base URL.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;

public final class OrderListClickListener implements View.OnClickListener {
    public static final OrderListClickListener INSTANCE = new OrderListClickListener();

    @Override public final void onClick(View v) {
        String tag = SettingActivity.TAG;
        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));

        Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(""));
        String urlKey = StringDecoder.decode("");
        String appTag = AppConstants.TAG;
        // When the app service reports refunds hidden, the path carries hiddenRefund=1. The base
        // URL is joined without a separator, so it must end with its own slash.
        String path = AppServiceProvider.getInstance().getAppService().isRefundHidden()
                ? "tool_frontend_service/orderList?hiddenRefund=1"
                : "tool_frontend_service/orderList";
        String baseUrl = ServerConfig.getBaseUrl();
        postcard.withString(urlKey, baseUrl + path).navigation();
    }
}
