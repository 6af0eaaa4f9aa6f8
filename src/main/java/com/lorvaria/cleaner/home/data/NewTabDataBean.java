/*
 * Holds one bottom tab's settings: id, type, optional page url, title and two icons. The
 * constructor sets them all once, and they are read through the public fields or the getters.
 */
package com.lorvaria.cleaner.home.data;

/**
 * 首页底部 tab 的配置：类型 1 为原生页（id 0 首页, 89/127 工具箱），带 url 的为 H5 页（我的）。
 */
public class NewTabDataBean {
    public int id;
    public int type;
    public String url;
    public String title;
    /** 选中/未选中图标：资源 id 或图片、lottie 地址 */
    public Object iconSelected;
    public Object iconUnSelect;

    /**
     * The icons are typed Object so this one constructor can take either a resource id or a string
     * address, and readers must check the runtime type before using them.
     */
    public NewTabDataBean(int id, int type, String url, String title, Object iconSelected, Object iconUnSelect) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.title = title;
        this.iconSelected = iconSelected;
        this.iconUnSelect = iconUnSelect;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Object getIconSelected() {
        return iconSelected;
    }

    public Object getIconUnSelect() {
        return iconUnSelect;
    }
}
