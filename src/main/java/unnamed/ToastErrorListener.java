/*
 * Shared error callback that shows the response message as a short toast.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class ToastErrorListener implements CallBackErrorListener {

	public static final ToastErrorListener INSTANCE = new ToastErrorListener();

	@Override
	public final void onError(final CommonResp commonResp) {
		ToastUtils.showShort(commonResp.getMessage());
	}
}
