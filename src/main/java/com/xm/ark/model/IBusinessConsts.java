/*
 * Holds one shared string constant whose value StringDecoder produces when the interface is first
 * initialised.
 */
package com.xm.ark.model;

import unnamed.StringDecoder;

public interface IBusinessConsts {

    /**
     * 返回上级路由 TAG
     */
    public static final String KEY_BACK_ROUTE = StringDecoder.decode("");
}
