/*
 * The trade envelope's cipher on the stand-in backend's side (stands for the servers' half of the app's
 * encryption), made as DesOpt's comment says the app makes it: the key is the first 24 bytes of
 * SHA-256(tokenId + ":" + security key), where the security key is what getsercuritykey handed to that token
 * (the server's RSA public key, Base64 X.509, as DesOpt.entryRsa reads it; empty for a token handed none);
 * DESede/ECB/PKCS5 in Base64 and the hex HMAC-SHA256 of the plain text. It keeps its own state: the app's DesOpt
 * (one token and key for the process) is never set from here.
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Cipher {

    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();
    private static KeyPair serverKeys;

    private Cipher() {
    }

    /** Hands the token its security key (getsercuritykey). */
    static synchronized String issue(String tokenId) throws Exception {
        if (serverKeys == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            serverKeys = g.generateKeyPair();
        }
        String key = Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded());
        ISSUED.put(tokenId, key);
        return key;
    }

    /** A stopped server forgets the keys it handed out. */
    static void forget() {
        ISSUED.clear();
    }

    static boolean issued(String tokenId) {
        return ISSUED.containsKey(tokenId);
    }

    /** The plain text of a request's encMsg; SecurityException when its signature does not match. */
    static String open(String tokenId, String encMsg, String signMsg) throws Exception {
        byte[] key = key(tokenId);
        javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding");
        des.init(javax.crypto.Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
        String plain = new String(des.doFinal(Base64.getDecoder().decode(encMsg)), StandardCharsets.UTF_8);
        if (!sign(key, plain).equals(signMsg)) {
            throw new SecurityException("signMsg does not match");
        }
        return plain;
    }

    /** {returnEncMsg, returnSignMsg} of a reply's content, for the token. */
    static String[] seal(String tokenId, String text) throws Exception {
        byte[] key = key(tokenId);
        javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding");
        des.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        String enc = Base64.getEncoder().encodeToString(des.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String[]{enc, sign(key, text)};
    }

    private static byte[] key(String tokenId) throws Exception {
        String material = tokenId + ":" + ISSUED.getOrDefault(tokenId, "");
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(material.getBytes(StandardCharsets.UTF_8)), 24);
    }

    private static String sign(byte[] key, String plain) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
