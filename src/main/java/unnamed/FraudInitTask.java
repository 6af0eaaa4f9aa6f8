/*
 * Runnable that initialises the FMAgent SDK and fetches an identifier from it. It caches that
 * identifier with the value 1 in AppIdCache, then hands it with AppIdCache's start time to an
 * EventResultTask on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;

import com.xm.ark.base.utils.thread.ThreadUtils;

public final class FraudInitTask implements Runnable {
    public final Context context;
    public final TDOption tdOption;

    @Override
    public final void run() {
        Context context = this.context;
        TDOption tdOption = this.tdOption;
        // An init failure is only printed; the identifier is requested regardless.
        try {
            FMAgent.init(context, tdOption);
        } catch (Exception e) {
            StringDecoder.decode("");
            e.printStackTrace();
        }
        String secondaryId = FMAgent.onEvent(context);
        StringDecoder.decode("");
        SystemClock.elapsedRealtime();
        StringDecoder.decode("");
        AppIdCache.secondaryId = new Pair<>(secondaryId, 1);
        long startTime = AppIdCache.startTime;
        ThreadUtils.runInUIThread(new EventResultTask(secondaryId, startTime, 1));
    }

    public FraudInitTask(Context context, TDOption tdOption) {
        this.context = context;
        this.tdOption = tdOption;
    }
}
