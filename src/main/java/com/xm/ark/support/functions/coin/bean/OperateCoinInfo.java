/*
 * Holds the outcome of adding or subtracting coins: the actual coin amount the operation reported,
 * as a double.
 */
package com.xm.ark.support.functions.coin.bean;

import java.io.Serializable;

/**
 * 加减金币的结果
 */
public class OperateCoinInfo implements Serializable {
    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
