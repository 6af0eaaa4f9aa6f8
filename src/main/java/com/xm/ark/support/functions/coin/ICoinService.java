/*
 * Declares the asynchronous coin operations: reading coin configs, a user's balance and its
 * detail, adding, subtracting and generating coins, listing withdrawals and applying for one.
 * Every method returns void and reports back either through a CallBackListener typed to its result
 * or through a CallBackErrorListener carrying a CommonResp, so callers must handle both paths.
 */
package com.xm.ark.support.functions.coin;

import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;
import com.xm.ark.support.functions.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 金币：配置、用户金币、加减金币与提现
 */
public interface ICoinService {
    void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener);

    void getCoinConfig(String code, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener);

    void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener);

    void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * The amount is a boxed Double, unlike the int taken by generateCoin, and the outcome comes
     * back as an OperateCoinInfo holding the actual amount.
     */
    void addCoin(String userId, int appId, Double coin, String ext, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    void subtractCoin(String userId, int appId, Double coin, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    void generateCoin(String userId, int coin, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener);

    void getWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void getAllWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * params travels as one string rather than as separate fields.
     */
    void withdrawApplyWithdrawId(String userId, String params, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);

    /**
     * Same call as above with an extra int type in front.
     */
    void withdrawApplyWithdrawId(int type, String userId, String params, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);
}
