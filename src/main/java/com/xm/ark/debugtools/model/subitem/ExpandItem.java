/*
 * Each choice gives its title and data; anyone may change the public isSelect flag.
 */
package com.xm.ark.debugtools.model.subitem;

import java.io.Serializable;

/**
 * 切换条目中可选的一项
 */
public abstract class ExpandItem<T> implements Serializable {
    public boolean isSelect;

    public abstract String showTitle();

    public abstract T data();
}
