/*
 * Maps null to an empty string and returns any other value unchanged, for use when setting string
 * fields.
 */
package com.xm.ark.base.utils;

/**
 * protobuf 字段不接受 null：把可能为 null 的值转成字段可用的值
 */
public final class ProtobufUtils {

    private ProtobufUtils() {
    }

    public static String toNonNullString(String value) {
        return value == null ? "" : value;
    }
}
