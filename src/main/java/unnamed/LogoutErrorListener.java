/*
 * Handles a failed Volley request on the logout hint screen by showing a long toast with a fixed
 * decoded message; the VolleyError itself is not read.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.logout.LogoutHintActivity;

public class LogoutErrorListener implements Response.ErrorListener {

    public final LogoutHintActivity activity;

    public LogoutErrorListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast toast = Toast.makeText(activity, StringDecryptor.decrypt(
                ""), Toast.LENGTH_LONG);
        toast.show();
    }
}
