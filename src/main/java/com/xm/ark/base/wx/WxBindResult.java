package com.xm.ark.base.wx;

import java.io.Serializable;

/**
 * 微信绑定结果
 */
public class WxBindResult implements Serializable {
}
