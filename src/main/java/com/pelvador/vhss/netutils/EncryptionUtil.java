/*
 * Hashing and RSA signing helpers. SHA-256 and SM3 digests are returned as lowercase hex. encrypt
 * and executeSignature sign with MD5withRSA using the private key in the mutable static
 * USER_PRIVATE_KEY, which must be set before signing. verifySignature checks signatures against
 * the built-in public key. Signatures use URL-safe Base64 without padding in both directions, so
 * the output of executeSignature is in the same format verifySignature reads.
 */
package com.pelvador.vhss.netutils;

import android.util.Base64;

import logging.Logger2;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

public class EncryptionUtil {
    /**
     * A Base64 X.509 (SubjectPublicKeyInfo) RSA public key, decoded again on every verifySignature
     * call.
     */
    private static String PUCLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCfz0clGLdOalwUrcygD7pc5res\n" +
            "gSokUiJ+MySO8iWuRm0TPoEUQhecd56QR4Xrbv91Nnn5qnD4bHPlIJIq7zz8R+hW\n" +
            "Y6DblLJNbpj4hypSZX0jiIaxQalgK20HZAdqaZ5o+77gSwZKNtUHsM0byEETvH+0\n" +
            "PrMvXsUc8r7d/aTMnwIDAQAB";

    /**
     * A Base64 PKCS#8 RSA private key, read on each signing call. Assign it before calling encrypt
     * or executeSignature.
     */
    public static String USER_PRIVATE_KEY = "";

    /**
     * SHA256 摘要，返回十六进制字符串
     */
    public static String SHA256Signature(String str) {
        MessageDigest messageDigest;
        String encdeStr = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            // getBytes without a charset uses the platform default, which is UTF-8 on Android.
            byte[] hash = messageDigest.digest(str.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                String hex = Integer.toHexString(0xFF & aHash);
                // Pads single-digit bytes so each byte takes two characters. For example, 0x0A
                // gives "a", which becomes "0a", keeping the digest at 64 hex characters.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            encdeStr = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // null is returned only when SHA-256 is unavailable, unlike the empty-string failure
            // of encrypt.
            return null;
        }
        return encdeStr;
    }

    /**
     * 对参数签名，失败时返回空字符串
     */

    public static String encrypt(String params) {
        // Every exception is caught and logged, so callers get an empty string, not an exception,
        // when signing fails.
        String encryptContent = "";
        try {
            encryptContent = executeSignature(params);
        } catch (Exception e) {
            Logger2.log("EncryptionUtil", e.getMessage());
        }
        return encryptContent;
    }


    /**
     * 使用MD5withRSA算法进行签名
     */

    public static String executeSignature(String toSignStr) throws Exception, InvalidKeySpecException, InvalidKeyException, SignatureException {
        byte[] privateKeyBytes = Base64Utils.decode(USER_PRIVATE_KEY);
        PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory.generatePrivate(encodedKeySpec);
        Signature signature = Signature.getInstance("MD5withRSA");
        signature.initSign(privateKey);
        signature.update(toSignStr.getBytes());
        // URL_SAFE with NO_PADDING matches the flags verifySignature uses to decode.
        return android.util.Base64.encodeToString(signature.sign(), android.util.Base64.URL_SAFE | Base64.NO_PADDING);
    }

    /**
     * SM3 摘要，返回十六进制字符串
     */
    public static String sm3Signature(String params) throws Exception {
        // Encodes as UTF-8 explicitly. SM3 gives a 32-byte digest, which is 64 hex characters.
        byte[] srcData = params.getBytes("UTF-8");
        SM3Digest digest = new SM3Digest();
        digest.update(srcData, 0, srcData.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        String result = Hex.toHexString(hash);
        return result;
    }

    /**
     * 利用X509EncodedKeySpec对公钥解码,转成RSAPublicKey后以MD5withRSA校验签名
     */
    public static boolean verifySignature(String sign, String src) throws Exception, InvalidKeySpecException, InvalidKeyException, SignatureException {
        byte[] keyBytes = Base64Utils.decode(PUCLIC_KEY);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        // 取公钥匹配对象
        Signature signature = Signature.getInstance("MD5withRSA");
        signature.initVerify(publicKey);
        signature.update(src.getBytes());

        // Returns false on a mismatch. A sign string that is not valid Base64 makes decode throw
        // instead.
        return signature.verify(android.util.Base64.decode(sign, android.util.Base64.URL_SAFE | Base64.NO_PADDING));
    }


}
