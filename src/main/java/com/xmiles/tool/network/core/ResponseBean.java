/*
 * Public fields only, filled directly; data has the generic type T.
 */
package com.xmiles.tool.network.core;

/** The envelope of a server answer: result code, message and the data itself. */
public class ResponseBean<T> {

    public int code;
    public String msg;
    public T data;
}
