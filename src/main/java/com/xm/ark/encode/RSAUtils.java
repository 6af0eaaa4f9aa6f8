/*
 * decryptByPrivate rebuilds a PKCS#8 private key from Base64 text on every call. It then decrypts
 * the Base64 ciphertext one modulus-sized block at a time and joins the plain pieces into one byte
 * stream before decoding it as UTF-8.
 */
package com.xm.ark.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA（PKCS#1 填充）解密：密文为 Base64 文本，按密钥长度分块解密，得到 UTF-8 文本。
 */
public final class RSAUtils {

    private RSAUtils() {
    }

    /**
     * Nothing is caught here: a bad key, bad Base64 or a bad block throws to the caller.
     */
    public static String decryptByPrivate(String data, String privateKey) throws Exception {
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        // A 2048-bit key gives blocks of 256 bytes, so a 512-byte ciphertext is decrypted by two
        // doFinal calls, at offsets 0 and 256. An empty ciphertext skips the loop and returns "".
        int block = key.getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += block) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
