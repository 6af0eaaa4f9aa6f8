/*
 * Shared stateless error listener for the commodity list request; it only logs the response and
 * notifies nothing else.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

/**
 * 会员商品列表请求失败
 */
public final class CommodityFailListener implements CallBackErrorListener {
    public static final CommodityFailListener INSTANCE = new CommodityFailListener();

    @Override
    public void onError(CommonResp resp) {
        LogUtils.log(resp);
    }
}
