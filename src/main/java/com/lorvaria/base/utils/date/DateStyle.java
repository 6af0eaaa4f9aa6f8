/*
 * Each constant carries a pattern that getValue returns. MM_DD_HH_MM_SS_EN leaves out the year and
 * uses a 24-hour clock.
 */
package com.lorvaria.base.utils.date;

/** Date patterns for SimpleDateFormat. */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),
    MM_DD_HH_MM_SS_EN("MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
