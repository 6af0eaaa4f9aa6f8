/*
 * Collects static string-transform and signature helpers that keep no state. The aEn and aDe
 * methods forward to SceneSdkNativeLib's encode and decode, and signRequestBody is an MD5 hex
 * digest. The two sign builders take prdId, a device id and a timestamp from a JSON object and
 * pass them to SceneSdkNativeLib.sign. When deviceId is absent, they recover it by decrypting the
 * signatureD field with AESUtils.
 */
package com.xm.ark.encode;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * 签名转换工具
 **/
public class EncodeUtils {

    // the native methods of libscenesdk-native-lib stand in stubs/ (SceneSdkNativeLib)
    public static String aEn1(String src) {
        return SceneSdkNativeLib.encode(src);
    }

    public static String aEn2(String src) {
        return SceneSdkNativeLib.encode(src);
    }

    public static String aEn3(String src) {
        return SceneSdkNativeLib.encode(src);
    }

    public static String aDe1(String src) {
        return SceneSdkNativeLib.decode(src);
    }

    public static String aDe3(String src) {
        return SceneSdkNativeLib.decode(src);
    }

    public static String signRequestBody(String src) {
        return md5(src);
    }

    /**
     * doSign and doOpenSign pass the same three values to the same native call, so they give the
     * same result for the same inputs.
     */
    public static String doSign(String token, String deviceNo, long timestamp) {
        return SceneSdkNativeLib.sign(token, deviceNo, timestamp);
    }

    public static String doOpenSign(String token, String deviceNo, long timestamp) {
        return SceneSdkNativeLib.sign(token, deviceNo, timestamp);
    }

    /**
     * Hex-encodes an MD5 digest in lowercase and pads each byte to two digits, so the result is
     * always 32 characters. Returns "" if MD5 or UTF-8 is unavailable; a null message throws
     * NullPointerException.
     */
    public static String  md5(String message) {

        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digeststr = md.digest(message.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digeststr) {
                // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff" rather
                // than the sign-extended "ffffffff"; a byte 0x0A gives "a", which is padded to
                // "0a".
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
        }
        return digest;
    }

    /**
     * prdId goes in as the token argument. optLong turns a missing timestamp into 0, and a missing
     * prdId or deviceId becomes "". Any exception during decryption or signing yields "".
     */
    public static String buildOpenSign(@NonNull JSONObject jSONObject) {
        try {
            String deviceId = jSONObject.optString("deviceId");
            // signatureD is read only when deviceId is empty or absent; a present deviceId always
            // wins.
            if (TextUtils.isEmpty(deviceId) && jSONObject.has("signatureD")) {
                deviceId = AESUtils.decrypt(jSONObject.optString("signatureD"));
            }
            return doOpenSign(jSONObject.optString("prdId"), deviceId, jSONObject.optLong("timestamp"));
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Handles fields the same way as buildOpenSign and differs only in calling doSign.
     */
    public static String buildSign(@NonNull JSONObject jSONObject) {
        try {
            String deviceId = jSONObject.optString("deviceId");
            if (TextUtils.isEmpty(deviceId) && jSONObject.has("signatureD")) {
                deviceId = AESUtils.decrypt(jSONObject.optString("signatureD"));
            }
            return doSign(jSONObject.optString("prdId"), deviceId, jSONObject.optLong("timestamp"));
        } catch (Exception unused) {
            return "";
        }
    }
}
