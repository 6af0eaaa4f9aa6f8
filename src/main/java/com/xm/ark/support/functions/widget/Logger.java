/*
 * Declares an empty class with no fields or methods.
 */
package com.xm.ark.support.functions.widget;

public class Logger {
}
