/*
 * Two outcomes of a login: success hands over the user bean, error a message.
 */
package com.lorvaria.base.bean.mine.account;

public interface ILoginCallBack {

    void success(UserInfoBean userInfoBean);

    void error(String msg);
}
