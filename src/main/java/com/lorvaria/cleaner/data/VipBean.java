package com.lorvaria.cleaner.data;

/**
 * 会员信息：是否会员、是否永久会员、会员到期时间
 */
public class VipBean {
    private boolean isMember;
    private boolean permanentMember;
    private String commodityDeadline;

    public boolean isMember() {
        return isMember;
    }

    public boolean getPermanentMember() {
        return permanentMember;
    }

    public String getCommodityDeadline() {
        return commodityDeadline;
    }
}
