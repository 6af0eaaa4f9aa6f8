/*
 * A single static switch for the home ad tasks, off until set.
 */
package com.lorvaria.home.handler;

/** The ad tasks of the home page: switched on by the app service once the app may run them. */
public class ADTaskHandler {

    public static boolean adTaskEnabled = false;
}
