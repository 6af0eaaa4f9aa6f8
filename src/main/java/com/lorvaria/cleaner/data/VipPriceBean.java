/*
 * Plain data holder for a price list. The top object carries a list of level entries, and each
 * level pairs an int memberLevelType with a list of packages. Each package has an id, a
 * description, a tag and a day count. InnerBuyBean is a separate record with an id, a name, an int
 * timeliness and a double unit price, and the other two classes here do not refer to it. Fields
 * stay null or zero until their setters run, and getters return the stored lists directly.
 */
package com.lorvaria.cleaner.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VipPriceBean {


    /**
     * Null until setLevelToPackageList runs, so callers that iterate it must handle null.
     */
    private List<LevelToPackageListBean> levelToPackageList;

    public List<LevelToPackageListBean> getLevelToPackageList() {
        return levelToPackageList;
    }

    public void setLevelToPackageList(List<LevelToPackageListBean> levelToPackageList) {
        this.levelToPackageList = levelToPackageList;
    }

    @Keep
    public static class LevelToPackageListBean {

        private int memberLevelType;
        /**
         * Null until set. A level may hold any number of packages, including none.
         */
        private List<PackageDtoListBean> packageDtoList;

        public int getMemberLevelType() {
            return memberLevelType;
        }

        public List<PackageDtoListBean> getPackageDtoList() {
            return packageDtoList;
        }

        public void setMemberLevelType(int memberLevelType) {
            this.memberLevelType = memberLevelType;
        }

        public void setPackageDtoList(List<PackageDtoListBean> packageDtoList) {
            this.packageDtoList = packageDtoList;
        }


    }

    @Keep
    public static class PackageDtoListBean {

        private String commodityDesc;

        private String commodityId;

        private String commodityTag;

        /**
         * No range check is applied, so zero or negative day counts are stored as given.
         */
        private int effectiveDay;

        public String getCommodityDesc() {
            return commodityDesc;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public String getCommodityTag() {
            return commodityTag;
        }

        public int getEffectiveDay() {
            return effectiveDay;
        }

        public void setCommodityDesc(String commodityDesc) {
            this.commodityDesc = commodityDesc;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityTag(String commodityTag) {
            this.commodityTag = commodityTag;
        }

        public void setEffectiveDay(int effectiveDay) {
            this.effectiveDay = effectiveDay;
        }
    }


    @Keep
    public static class InnerBuyBean {

        private String commodityId;
        private String commodityName;
        private int timeliness;
        /**
         * Held as a double, so a price like 0.1 is a binary approximation, and sums of several
         * prices can carry rounding error.
         */
        private double unitPrice;

        public String getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public int getTimeliness() {
            return timeliness;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setTimeliness(int timeliness) {
            this.timeliness = timeliness;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }
    }



}
