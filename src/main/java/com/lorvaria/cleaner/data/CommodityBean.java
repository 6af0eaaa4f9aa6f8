/*
 * Read-only: nothing here assigns the fields, so they come from deserialization, and unitPrice
 * stays text that is never parsed.
 */
package com.lorvaria.cleaner.data;

import java.io.Serializable;

/**
 * 会员商品
 */
public class CommodityBean implements Serializable {
    private String commodityId;
    private String unitPrice;

    public String getCommodityId() {
        return commodityId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
