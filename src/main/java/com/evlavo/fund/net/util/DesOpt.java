package com.evlavo.fund.net.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The trade channel's cipher. A trade request sends {tokenId, encMsg, signMsg, requestId}: encMsg
 * is the JSON of the parameters enciphered with Triple DES (DESede/ECB/PKCS5Padding, Base64), and
 * signMsg the hex HMAC-SHA256 of the same JSON. A type "2" trade reply carries
 * returnEncMsg/returnSignMsg made the same way. The key is the first 24 bytes of
 * SHA-256(tokenId + ":" + security key), where the security key is what the server hands out for
 * the token (setRsa, see SercurityExpiredInteraptor; empty until then); it is also the server's
 * RSA public key (Base64 X.509) for entryRsa.
 */
public class DesOpt {

    /** Debug switch: with it set, encMsg is the plain JSON in Base64, not enciphered. */
    public static boolean DEBUG_ENCODE = false;

    private static final AtomicLong REQ_ID = new AtomicLong(System.currentTimeMillis());
    private static volatile String sToken = "";
    private static volatile String sRsa = "";

    public static void setToken(String token) {
        sToken = token == null ? "" : token;
    }

    public static String getToken() {
        return sToken;
    }

    public static void setRsa(String key) {
        sRsa = key == null ? "" : key;
    }

    /** A new id for each request. */
    public static long getReqId() {
        return REQ_ID.incrementAndGet();
    }

    private static byte[] key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((sToken + ":" + sRsa).getBytes(StandardCharsets.UTF_8));
        return Arrays.copyOf(digest, 24);
    }

    public static String entry(String plain) throws Exception {
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        if (!DEBUG_ENCODE) {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(), "DESede"));
            data = cipher.doFinal(data);
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String sign(String plain) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key(), "HmacSHA256"));
        byte[] out = mac.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Deciphers a reply and checks its signature.
     *
     * @throws SecurityException when the signature does not match the deciphered text
     */
    public static String dentry(String encMsg, String signMsg) throws Exception {
        byte[] data = Base64.decode(encMsg, Base64.NO_WRAP);
        if (!DEBUG_ENCODE) {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(), "DESede"));
            data = cipher.doFinal(data);
        }
        String plain = new String(data, StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(sign(plain).getBytes(StandardCharsets.UTF_8),
                String.valueOf(signMsg).getBytes(StandardCharsets.UTF_8))) {
            throw new SecurityException("returnSignMsg does not match");
        }
        return plain;
    }

    /** Enciphers with the server's RSA public key; null when there is none or it fails. */
    public static byte[] entryRsa(String data) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(sRsa, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Says which cipher is in use (the debug page shows it). */
    public static String testGetStr() {
        return "DesOpt: DESede/ECB/PKCS5Padding, HmacSHA256" + (DEBUG_ENCODE ? " (debug encode)" : "");
    }
}
