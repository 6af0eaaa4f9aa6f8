/*
 * Holds the task as a nested bean: an id, a title and a value object with the two flags showEd and
 * harvest. Only showEd has a setter. The id, the title, the value object and harvest keep whatever
 * values the object was built with.
 */
package com.lorvaria.cleaner.module.home.index.bean;

import java.io.Serializable;

/** The home page's data: here the phone-speed task that the H5 pages mark as shown or harvested. */
public class HomeDataBean {

    /**
     * This class and its value class are both Serializable, so the whole task can be written as
     * one serialized object.
     */
    public static class PhoneSpeedTask implements Serializable {
        private int id;
        private String title;
        private PhoneSpeedTaskValue phoneSpeedTaskValue;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public PhoneSpeedTaskValue getPhoneSpeedTaskValue() {
            return phoneSpeedTaskValue;
        }

        public static class PhoneSpeedTaskValue implements Serializable {
            private boolean showEd;
            private boolean harvest;

            public boolean isShowEd() {
                return showEd;
            }

            public void setShowEd(boolean showEd) {
                this.showEd = showEd;
            }

            public boolean isHarvest() {
                return harvest;
            }
        }
    }
}
