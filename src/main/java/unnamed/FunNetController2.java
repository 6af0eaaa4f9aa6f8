/*
 * A BaseNetController whose function name is a StringDecoder result; the constructor's decode call
 * discards its result.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController2 extends BaseNetController {

    public FunNetController2(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
