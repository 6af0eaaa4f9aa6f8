/*
 * Passes a Volley error's message to a login callback when run. With a null callback it does
 * nothing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lorvaria.base.bean.mine.account.ILoginCallBack;

/** Hands a login failure to the caller's callback. */
public class LoginErrorTask implements Runnable {
    private final ILoginCallBack callBack;
    private final VolleyError error;

    public LoginErrorTask(ILoginCallBack callBack, VolleyError error) {
        this.callBack = callBack;
        this.error = error;
    }

    @Override
    public void run() {
        if (callBack != null) {
            // getMessage() can be null for a Volley error, and the callback receives it unchanged.
            callBack.error(error.getMessage());
        }
    }
}
