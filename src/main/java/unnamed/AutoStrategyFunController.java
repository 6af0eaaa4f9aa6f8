/*
 * A BaseNetController on the given context that adds only its module name.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

/**
 * The server module the auto-strategy request goes to.
 */
public class AutoStrategyFunController extends BaseNetController {

    public AutoStrategyFunController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Decoded afresh on every call; the result is not kept.
        return StringDecoder.decode("");
    }
}
