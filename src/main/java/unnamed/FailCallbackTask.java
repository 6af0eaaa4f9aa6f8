package unnamed;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.common.UserService$AddCoinListener;

public final class FailCallbackTask implements Runnable {
    public final AddCoinCallbackHolder owner;
    public final VolleyError error;

    @Override
    public final void run() {
        AddCoinCallbackHolder owner = this.owner;
        String message = error.getMessage();
        IUserService.IAddCoinCallback callback = ((UserService$AddCoinListener) owner).callback;
        if (callback != null) {
            callback.onFail(message);
        }
    }

    public FailCallbackTask(AddCoinCallbackHolder addCoinCallbackHolder, VolleyError volleyError) {
        this.owner = addCoinCallbackHolder;
        this.error = volleyError;
    }
}
