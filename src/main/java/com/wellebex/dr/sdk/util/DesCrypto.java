/*
 * Decrypts Base64 text with DES and parses the plaintext as a JSON object. A null key falls back
 * to DEFAULT_KEY. Any failure is thrown to the caller, whether a bad key, bad Base64, wrong
 * padding or plaintext that is not JSON.
 */
package com.wellebex.dr.sdk.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class DesCrypto {

    public static final String DEFAULT_KEY = "YOUR_DES_KEY";

    public static JSONObject decrypt(String data, String key) throws Exception {
        if (key == null) {
            key = DEFAULT_KEY;
        }

        SecureRandom random = new SecureRandom();

        // The key text is converted with the platform default charset; DESKeySpec uses its first 8
        // bytes and rejects shorter keys.
        DESKeySpec desKey = new DESKeySpec(key.getBytes());

        //创建一个密匙工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);
        //Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES");
        //用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        //现在，获取数据并解密
        data = new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)));
        return new JSONObject(data);
    }
}
