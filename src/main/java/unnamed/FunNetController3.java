/*
 * Network controller whose feature name comes from StringDecryptor; all other behaviour is
 * inherited from BaseNetController.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController3 extends BaseNetController {

    public FunNetController3(Context application) {
        super(application);
    }

    //功能点名称
    @Override
    public String getFunName() {
        return StringDecryptor.decrypt("");
    }


}
