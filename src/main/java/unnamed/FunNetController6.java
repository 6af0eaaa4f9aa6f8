/*
 * Network controller that overrides getFunName from BaseNetController; the name is produced on
 * every call by StringDecoder.decode from a fixed string.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController6 extends BaseNetController {
    public FunNetController6(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
