/*
 * A BaseNetController on the given context whose only added behaviour is the module name from
 * getFunName.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

/**
 * 归因服务的请求地址与请求构建
 */
public class AttributionUrlBuilder extends BaseNetController {

    public AttributionUrlBuilder(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Decoded on every call; nothing is cached.
        return StringDecoder.decode("");
    }
}
