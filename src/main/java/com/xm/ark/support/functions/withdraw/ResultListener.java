/*
 * A single callback that delivers a result of type T; withdrawals use it for both success and
 * failure.
 */
package com.xm.ark.support.functions.withdraw;

public interface ResultListener<T> {
    void onResult(T result);
}
