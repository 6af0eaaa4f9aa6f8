/*
 * An immutable failure reason for a withdrawal: an int code and a message, fixed at construction.
 */
package com.xm.ark.support.functions.withdraw.data;

/**
 * 提现失败的原因
 */
public class WithdrawError {
    private int code;
    private String message;

    /**
     * This constructor leaves code at its default of 0, so a 0 code means none was given.
     */
    public WithdrawError(String message) {
        this.message = message;
    }

    public WithdrawError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
