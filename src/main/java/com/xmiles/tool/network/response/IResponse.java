/*
 * Failure codes arrive as text, not as the envelope's int code.
 */
package com.xmiles.tool.network.response;

/** The callback of a server request: the parsed data, or the error code and message. */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
