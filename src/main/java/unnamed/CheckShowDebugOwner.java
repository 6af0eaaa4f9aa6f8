/*
 * Building an instance creates one debug page model and registers it with the shared
 * DebugModelManager, so the page appears as a side effect of construction. The model gets two copy
 * items and then three edit items, each made by its factory, and they are listed in the order of
 * the appendItem calls. The first copy item is handed this owner, the only item given a reference
 * back to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.debug.CheckShowCopy2;
import com.xm.ark.debug.InformationEdit$3;
import com.xm.ark.debug.InformationEdit$4;
import com.xm.ark.debug.InformationEdit$6;
import com.xm.ark.debug.WxUserInfoCopy;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试页：设备与应用信息
 */
public final class CheckShowDebugOwner {
    public final Context context;
    public final DebugModel debugModel;

    public CheckShowDebugOwner(Activity activity) {
        // The activity is kept as a plain Context field, so it stays referenced for as long as
        // this owner lives.
        this.context = activity;
        DebugModelItemCopyFac copyFac = new DebugModelItemCopyFac();
        DebugModelItemEditFac editFac = new DebugModelItemEditFac();
        debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(""))
                .appendItem(copyFac.create(new CheckShowCopy2(this)))
                .appendItem(copyFac.create(new WxUserInfoCopy()))
                .appendItem(editFac.create(new InformationEdit$3()))
                .appendItem(editFac.create(new InformationEdit$6()))
                .appendItem(editFac.create(new InformationEdit$4()));
        DebugModelManager.getInstance(activity).debugModels.add(debugModel);
    }
}
