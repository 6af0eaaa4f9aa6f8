/*
 * Network controller whose request URLs join host3, the name from getFunName() and the caller's
 * path through NetSeverUtils.getUrl.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class NetApiController extends BaseNetController{

    static {
        // Runs the decoder once at class load and discards its result.
        StringDecoder.decrypt("");
    }

    public NetApiController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decrypt("");
    }

    @Override
    public String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), path);
    }
}
