/*
 * Receives a successful call's result, typed by T, in a single callback.
 */
package com.xm.ark.support.functions.common;

public interface CallBackListener<T> {
    void onSuccess(T data);
}
