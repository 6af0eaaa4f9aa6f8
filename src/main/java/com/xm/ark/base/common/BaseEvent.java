/*
 * Pairs an int type code with an optional value of type T; the no-argument and int-only
 * constructors leave what at 0 and data at null.
 */
package com.xm.ark.base.common;

/**
 * 带类型与数据的事件
 */
public class BaseEvent<T> {

    private int what;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
