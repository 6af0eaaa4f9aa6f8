/*
 * Holds the relative request paths for the coin endpoints as strings that StringDecoder.decode
 * produces when the interface is initialized.
 */
package com.xm.ark.support.functions.coin;

import unnamed.StringDecoder;

/**
 * NetPath members are implicitly public static final, so each path is decoded once and shared by
 * every reader.
 */
public interface ICoinConstants {

    // 网络请求路径
    interface NetPath {
        // 金币配置列表获取接口
        String GET_COIN_CONFIG_LIST = StringDecoder.decode("");

        // 单个金币配置列表获取接口
        String GET_COIN_CONFIG = StringDecoder.decode("");

        // 用户金币添加接口地址
        String USER_COIN_ADD_COIN = StringDecoder.decode("");

        // 用户金币扣除接口地址
        String USER_COIN_SUBTRACT_COIN = StringDecoder.decode("");

        // 用户生成随机金币接口地址
        String USER_COIN_GENERATE_COIN = StringDecoder.decode("");

        // 用户领取金币信息地址
        String USER_COIN_GET_USER_COIN_INFO = StringDecoder.decode("");

        // 用户领取领取记录信息地址
        String USER_COIN_GET_USER_COIN_DETAIL_INFO = StringDecoder.decode("");
    }
}
