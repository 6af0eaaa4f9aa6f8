/*
 * A network controller that gives the base controller its function name through getFunName.
 * FUN_NAME_KEY is built the same way, once, when the class loads.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController5 extends BaseNetController {
    public FunNetController5(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public static final String FUN_NAME_KEY = StringDecoder.decode("");
}
