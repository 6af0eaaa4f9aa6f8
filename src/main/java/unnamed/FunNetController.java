/*
 * Network controller whose function name comes from a StringFog-decoded string; the constructor
 * also calls decode without keeping its result.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController extends BaseNetController {

    public FunNetController(Context context) {
        super(context);
        StringFog.decode("");
    }

    @Override
    public String getFunName() {
        return StringFog.decode("");
    }
}
