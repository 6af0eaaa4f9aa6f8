/*
 * Declares in-app purchase calls: fetch the commodity list as a JSON array, then place an order
 * described by an OrderConfig. Each call reports success through CallBackListener, or failure
 * through CallBackErrorListener with a CommonResp.
 */
package com.xm.ark.base.services.function;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * 内购：商品列表与下单
 */
public interface FunctionInnerBuy {

    void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    String getUserId();

    void setUserId(String userId);

    /** 下单参数 */
    class OrderConfig {
        /**
         * The quantity to order; it stays 0 until set.
         */
        private int commodityNum;
        private String commodityID;

        public int getCommodityNum() { return commodityNum; }
        public void setCommodityNum(int commodityNum) { this.commodityNum = commodityNum; }
        public String getCommodityID() { return commodityID; }
        public void setCommodityID(String commodityID) { this.commodityID = commodityID; }
    }

    /** 下单结果 */
    class OrderResult {
    }
}
