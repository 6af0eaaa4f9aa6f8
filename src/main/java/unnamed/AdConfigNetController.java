/*
 * Network controller whose one override gives the base controller its function name, decoded anew
 * on every call.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

/**
 * 广告位配置接口所在的模块
 */
public class AdConfigNetController extends BaseNetController {

    public AdConfigNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
