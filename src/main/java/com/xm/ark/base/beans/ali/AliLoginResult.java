package com.xm.ark.base.beans.ali;

import java.io.Serializable;

/**
 * 支付宝授权登录结果
 */
public class AliLoginResult implements Serializable {
}
