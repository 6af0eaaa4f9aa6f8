/*
 * Only the message is set at construction; the status, error code and display text are set
 * afterwards through the setters and read back through the getters.
 */
package com.xmiles.tool.network.volley;

import com.android.volley.VolleyError;

/** A server answer that reports failure: its status, error code and the message to show. */
public class CommonServerError extends VolleyError {

    /**
     * Both codes stay 0 and toastMsg stays null until their setters run.
     */
    private int code;
    private int errorCode;
    private String toastMsg;

    public CommonServerError(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
