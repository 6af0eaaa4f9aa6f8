/*
 * Adapts a Volley error callback to the SDK's CallBackErrorListener by converting each VolleyError
 * with CommonResp.dealByVolleyError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

/**
 * 该类封装 {@link com.android.volley.Response.ErrorListener} 语义，用于包装Volley回调的报错
 */
public final class VolleyErrorAdapter implements Response.ErrorListener{

    /** 错误数据回调监听器对象 */
    public final CallBackErrorListener listener;

    /**
     * The listener is called without a null check, so it must be non-null.
     */
    public VolleyErrorAdapter(CallBackErrorListener listener){
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 调用回调监听器，传递将Volley报错结果转换为统一格式的错误信息，并传递给外部监听器处理
        listener.onError(CommonResp.dealByVolleyError(error));
    }
}
