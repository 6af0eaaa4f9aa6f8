/*
 * ARouter navigation callback that does nothing on arrival and leaves lost routes to the default
 * NavCallback handling.
 */
package unnamed;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class ArouterNavCallback extends NavCallback {
	@Override
	public void onArrival(Postcard postcard) {
	}

	@Override
	public void onLost(Postcard postcard) {
		super.onLost(postcard);
	}
}
