/*
 * encrypt and decrypt each build a new Cipher through cipher(mode), so no cipher object is shared
 * between calls or threads. On the way out, text becomes UTF-8 bytes, is encrypted and is written
 * as single-line Base64; on the way in, the steps run in reverse.
 */
package com.xm.ark.encode;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/**
 * 与 SDK 服务端约定的 AES/CBC/PKCS5 加解密（Base64 文本）。密钥与向量是隐藏字符串；
 * 拿不到可用的密钥时返回 null。
 */
public class AESUtils {

    private static final String KEY = StringDecoder.decode("");
    private static final String IV = StringDecoder.decode("");

    private static Cipher cipher(int mode) throws Exception {
        // An empty key or IV throws here, and both callers catch the exception and return null.
        if (TextUtils.isEmpty(KEY) || TextUtils.isEmpty(IV)) {
            throw new IllegalStateException("no AES key");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the raw UTF-8 bytes of the strings. The key must therefore be 16, 24
        // or 32 bytes and the IV 16 bytes, or init throws and the call ends as null.
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public static String encrypt(String content) {
        // Only null is refused. Empty text still encrypts: PKCS5 padding fills one 16-byte block,
        // which gives 24 Base64 characters.
        if (content == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String content) {
        // Both null and empty input return null, before any cipher is built.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // Input that is not Base64, a wrong key or a bad padding all throw, and the result is
            // null.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
