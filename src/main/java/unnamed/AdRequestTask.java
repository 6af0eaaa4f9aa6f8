/*
 * Runnable that starts one ad request for an AdWorker from the config item it already holds. With
 * no config it only reports failure to the listener. Otherwise it opens a new session, stamps its
 * start time and passes the item to a ConfigCallback.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.SceneUtil;

import java.util.Objects;

public final class AdRequestTask implements Runnable {
	public final AdWorker worker;

	public AdRequestTask(AdWorker worker) {
		this.worker = worker;
	}

	@Override
	public final void run() {
		AdWorker tmpWorker = worker;
		Objects.requireNonNull(tmpWorker);

		StringDecryptor.decrypt("");
		if (tmpWorker.statusHolder == null || tmpWorker.statusHolder.configItem == null) {
			if (tmpWorker.listenerWrapper != null) {
				tmpWorker.listenerWrapper.onAdFailed(StringDecryptor.decrypt(""));
			}
			return;
		}

		String tmpPositionId = StatisticsReporter.defaultTag;
		String tmpSessionId = SceneUtil.newSessionId();
		// The start time is stored on the uptime clock before the callback runs.
		tmpWorker.getRequestState(tmpSessionId).startTime = SystemClock.uptimeMillis();
		if (tmpWorker.statusHolder.configItem.isSuccess()) {
			// A failed config item goes to onError with code -1 and its own errorMsg.
			new AdWorker.ConfigCallback(tmpWorker, tmpSessionId).onResult(tmpWorker.statusHolder.configItem);
		} else {
			// 加载失败
			new AdWorker.ConfigCallback(tmpWorker, tmpSessionId).onError(-1, tmpWorker.statusHolder.configItem.errorMsg);
		}
	}
}
