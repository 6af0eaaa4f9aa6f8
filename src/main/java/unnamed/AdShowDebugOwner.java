/*
 * Builds the ad load and show test page of the debug tools: one DebugModel with three edit items,
 * for ad loading, feed ads and splash ads. Each item gets this owner, which gives it the context
 * and the params bundle. The constructor adds the model to DebugModelManager's shared list, so
 * every new owner adds one more model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xm.ark.debug.AdLoadTestEdit;
import com.xm.ark.debug.FeedTestEdit;
import com.xm.ark.debug.SplashTestEdit;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试页：广告加载与展示测试
 */
public final class AdShowDebugOwner {
    public final Context context;
    public final DebugModel debugModel;
    /** What the debug page's toast (ToastThread) shows: the string resource under "RES_TOAST_TEXT". */
    public final Bundle params = new Bundle();

    public AdShowDebugOwner(Activity activity) {
        this.context = activity;
        DebugModelItemEditFac editFac = new DebugModelItemEditFac();
        debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(""))
                .appendItem(editFac.create(new AdLoadTestEdit(this, activity)))
                .appendItem(editFac.create(new FeedTestEdit(this, activity)))
                .appendItem(editFac.create(new SplashTestEdit(this)));
        DebugModelManager.getInstance(activity).debugModels.add(debugModel);
    }
}
