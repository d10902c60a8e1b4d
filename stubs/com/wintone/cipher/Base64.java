/*
 * Stand-in for the OCR licence package's Base64 codec (com.wintone.cipher, vendor SDK, not served), over
 * java.util.Base64; strings are UTF-8.
 */
package com.wintone.cipher;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Base64 {

    public String encodeStrFromArray(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public String encodeStrFromStr(String text) {
        return encodeStrFromArray(text.getBytes(StandardCharsets.UTF_8));
    }

    public String decodeStrFromStr(String encoded) throws IOException {
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
