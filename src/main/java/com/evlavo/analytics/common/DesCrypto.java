/*
 * Encrypts and decrypts strings with DES, using a key built from a fixed string constant, and
 * carries the ciphertext as hexadecimal text. encrypt turns the plaintext's bytes into cipher
 * bytes and then into uppercase hex. decrypt reverses this, parsing hex of either case back to
 * bytes before decrypting. Both use the platform default charset for string-to-byte conversion,
 * and a null input returns null.
 */
package com.evlavo.analytics.common;

import java.io.IOException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加解密助手。
 */
public class DesCrypto {

    // 十六进制字符表，大小写均可解析
    private static final String HEX_ALPHABET = "0123456789abcdef0123456789ABCDEF";

    private static final String DEVICE_ID_KEY = "DES_KEY_PLACEHOLDER";

    private static final byte[] HEX_DIGIT_BYTES = new byte[]{'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 字节数组转为16进制字符串
     */
    private static String toHex(byte[] data) {
        final char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Each byte becomes two uppercase digits, high nibble first, so 0xAB gives "AB" and
            // the output is twice the input length.
            int v = data[i] & 0xFF;
            out[j++] = (char) HEX_DIGIT_BYTES[(v >> 4) & 0x0F];
            out[j++] = (char) HEX_DIGIT_BYTES[v & 0x0F];
        }
        return new String(out);
    }

    public static String decrypt(String encryptedData) throws Exception {
        if (encryptedData == null) {
            return null;
        }
        Cipher c1 = Cipher.getInstance("DES");
        c1.init(Cipher.DECRYPT_MODE, buildDesKey(DEVICE_ID_KEY));
        byte[] resultBytes;
        resultBytes = c1.doFinal(hexToBytes(encryptedData));
        return new String(resultBytes);
    }

    public static String encrypt(String originalData) throws Exception {
        if (originalData == null) {
            return null;
        }
        Cipher c1 = Cipher.getInstance("DES");
        c1.init(Cipher.ENCRYPT_MODE, buildDesKey(DEVICE_ID_KEY));
        return toHex(c1.doFinal(originalData.getBytes()));
    }

    private static Key buildDesKey(String keyStr) {
        // DES needs an 8-byte key: the string's bytes fill it from the start, longer input is cut
        // to 8 bytes, and shorter input leaves the remaining bytes zero.
        byte key[] = keyStr.getBytes();
        byte[] byte8 = new byte[8];
        for (int i = 0; i < key.length && i < byte8.length; i++) {
            byte8[i] = key[i];
        }
        return new SecretKeySpec(byte8, "DES");
    }

    public static byte[] hexToBytes(String hex) throws IOException {
        if (hex.length() % 2 != 0) {
            throw new IOException("hexadecimal string with odd number of characters");
        }

        final byte[] out = new byte[hex.length() / 2];
        int n = hex.length();
        for (int i = 0, j = 0; j < n; i++) {
            // The alphabet lists each digit twice, so masking the position with 0x0F gives the
            // same value for both cases: 'B' is found at 27, and 27 & 0x0F is 11. Thus "1F"
            // becomes 0x1F.
            int high = HEX_ALPHABET.indexOf(hex.charAt(j++));
            if (high == -1) {
                throw new IOException("hexadecimal string contains non hex character");
            }
            int f = (high & 0x0F) << 4;
            f = f + (HEX_ALPHABET.indexOf(hex.charAt(j++)) & 0x0F);
            out[i] = (byte) f;
        }
        return out;
    }
}
