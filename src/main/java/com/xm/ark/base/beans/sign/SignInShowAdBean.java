/*
 * Holds the isShow value as an int, which defaults to 0 when the data omits it.
 */
package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/**
 * 签到弹窗是否展示广告
 */
public class SignInShowAdBean implements Serializable {
    private int isShow;

    public int getIsShow() { return isShow; }
    public void setIsShow(int isShow) { this.isShow = isShow; }
}
