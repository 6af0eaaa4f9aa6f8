/*
 * A BaseNetController whose only addition is getFunName, which returns StringDecoder's output for
 * its fixed argument.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

/**
 * 安装包配置与设备指纹上报的请求地址
 */
public class NetUrlBuilder extends BaseNetController {

    public NetUrlBuilder(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
