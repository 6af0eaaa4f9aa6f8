/*
 * Wraps javax.crypto symmetric encryption and decryption of strings; the caller passes in the key,
 * IV, transformation and key algorithm. Both methods first create AppState.instance if it is
 * missing, then return an empty string for null or empty input. encrypt returns Base64 text
 * without line breaks. decrypt Base64-decodes and decrypts to UTF-8; on any failure it reports the
 * message and input to the scene ad service when one is registered, then returns null instead of
 * throwing.
 */
package com.xm.ark.encode;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;

@Keep
public class AesProxy {

    /**
     * aesPadding is the Cipher transformation string, aesType is the key algorithm for
     * SecretKeySpec and aesModel's bytes are the IV; an unknown transformation or a bad key or IV
     * length throws to the caller.
     */
    @Keep
    public static String encrypt(String src, String aesKey, String aesModel, String aesPadding, String aesType) throws Exception {
        // 确保实例已初始化
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }

        // TextUtils.isEmpty treats null and "" alike, so no cipher is built for either.
        if (TextUtils.isEmpty(src)) {
            return "";
        }

        // 加密
        Cipher cipher = Cipher.getInstance(aesPadding);
        // Key and IV bytes use the platform default charset here, while the plaintext is encoded
        // as UTF-8.
        byte[] keyBytes = aesKey.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, aesType), new IvParameterSpec(aesModel.getBytes()));
        String charset = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(src.getBytes(charset));
        // NO_WRAP keeps the Base64 on one line, and trim removes any whitespace left around it.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
    }


    @Keep
    public static String decrypt(String src, String aesKey, String aesModel, String aesPadding, String aesType) throws Exception {
        // 确保实例已初始化
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }

        if (TextUtils.isEmpty(src)) {
            return "";
        }

        try {
            // 解密
            byte[] keyBytes = aesKey.getBytes("ASCII");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, aesType);
            Cipher cipher = Cipher.getInstance(aesPadding);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(aesModel.getBytes()));
            // Base64.DEFAULT accepts encrypt's single-line output as well as wrapped input.
            byte[] decrypted = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // 上报解密失败
            IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
            if (service != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("errorMessage", e.getMessage());
                    object.put("errorSrc", src);
                    service.trackError(object);
                } catch (JSONException ignored) {
                }
            }
            return null;
        }
    }

}
