/*
 * A plain serializable holder for a withdrawal's outcome, with only getters and setters.
 */
package com.xm.ark.support.functions.withdraw.data;

import java.io.Serializable;

/**
 * 提现结果：剩余金币、可提现金额、提示
 */
public class WithdrawBean implements Serializable {
    /**
     * remainderCoin is an int while extractableMoney is a double, so the coin count carries no
     * fraction and the money amount may.
     */
    private int remainderCoin;
    private double extractableMoney;
    private String msg;

    public int getRemainderCoin() {
        return remainderCoin;
    }

    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
    }

    public double getExtractableMoney() {
        return extractableMoney;
    }

    public void setExtractableMoney(double extractableMoney) {
        this.extractableMoney = extractableMoney;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
