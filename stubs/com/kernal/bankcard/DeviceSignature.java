/*
 * Stand-in (vendor OCR SDK, not in the tree): the device signature the licence's activation code is made
 * for: the SHA-1 of the version and the device's ids, upper-case hex (40 characters; CDKey uses the first 25).
 */
package com.kernal.bankcard;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DeviceSignature {

    public String buildSignature(String version, String deviceId, String androidId, String simSerial) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((version + "|" + deviceId + "|" + androidId + "|" + simSerial).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
