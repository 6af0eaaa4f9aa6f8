/*
 * Read-only holder: no setter or constructor assigns the fields, so they come from
 * deserialization. commodityDeadline is kept as text and never parsed here, and an unset flag
 * reads false.
 */
package com.lorvaria.cleaner.data;

/**
 * 会员信息：是否会员、是否永久会员、会员到期时间
 */
public class VipBean {
    private boolean isMember;
    private boolean permanentMember;
    private String commodityDeadline;
    private boolean thresholdStatus;

    public boolean isMember() {
        return isMember;
    }

    public boolean getPermanentMember() {
        return permanentMember;
    }

    public String getCommodityDeadline() {
        return commodityDeadline;
    }

    /** The pay-threshold page answer before a junk clean: whether the threshold page is on. */
    public boolean isThresholdStatus() {
        return thresholdStatus;
    }
}
