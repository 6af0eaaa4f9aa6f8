package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the SDK's native library libscenesdk-native-lib.so (not in the tree): plain
 * field encoding (Base64) and signatures (MD5 of the signed fields), so that EncodeUtils' callers
 * run. The stand-in server checks neither.
 */
final class SceneSdkNativeLib {

    private SceneSdkNativeLib() {
    }

    static String encode(String src) {
        return src == null ? null : Base64.encodeToString(src.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static String decode(String src) {
        return src == null ? null : new String(Base64.decode(src, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    static String sign(String token, String deviceNo, long timestamp) {
        return EncodeUtils.md5("prdId=" + token + "&deviceId=" + deviceNo + "&timestamp=" + timestamp);
    }
}
