/*
 * Turns text into DES-encrypted Base64 and back, using a fixed key. encrypt encodes UTF-8 bytes,
 * encrypts them in ECB mode with PKCS5 padding and writes Base64 without line breaks; decrypt
 * undoes those steps in reverse. A null input gives null either way.
 */
package com.evlavo.lib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encrypts the user data the app keeps on the device (DES, Base64 text); decrypt reads back what
 * encrypt wrote.
 */
public class DesCipher {

    /**
     * DESKeySpec reads only the first 8 bytes and throws if there are fewer.
     */
    private static final byte[] KEY = "lib.data".getBytes(StandardCharsets.US_ASCII);

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher is made on every call, so calls never share cipher state.
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
        return c;
    }

    public static String encrypt(String text) throws Exception {
        if (text == null) return null;
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        if (text == null) return null;
        // Text that encrypt did not produce fails here with an exception from the Base64 decoding
        // or the padding check.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
