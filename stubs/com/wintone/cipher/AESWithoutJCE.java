/*
 * Stand-in for the OCR licence package's AES cipher (com.wintone.cipher, vendor SDK, not served): AES-128/ECB
 * with PKCS#5 padding, the key's bytes cut or zero-padded to 16.
 */
package com.wintone.cipher;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESWithoutJCE {

    public byte[] Encrypt(byte[] data, byte[] key) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
        return aes.doFinal(data);
    }
}
