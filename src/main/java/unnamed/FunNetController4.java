/*
 * Network controller whose request URLs are built by NetSeverUtils.getUrl from the third host,
 * this controller's fun name and the old URL.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class FunNetController4 extends BaseNetController {

    public FunNetController4(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getNewUrl(String oldUrl) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), oldUrl);
    }
}
