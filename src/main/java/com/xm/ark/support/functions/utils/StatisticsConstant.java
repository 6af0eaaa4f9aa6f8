/*
 * Three public constants, each assigned once from StringDecoder.decode when the class loads, for
 * other classes to read.
 */
package com.xm.ark.support.functions.utils;

import unnamed.StringDecoder;

/**
 * 埋点常量字段属性
 */
public class StatisticsConstant {
    public static final String WheelFragment_Activity = StringDecoder.decode("");
    public static final String IdiomAnswerFragment_Activity = StringDecoder.decode("");
    public static final String SdkSignFuliActivity_Activity = StringDecoder.decode("");
}
