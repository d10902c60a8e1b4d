/*
 * Stand-in for the ChinaPay plugin's PIN cipher (com.lanvilio.chinapay.core, not in the tree, not served): the PIN
 * block of ISO 9564 format 0 (the PIN field XOR the card number's 12 digits before the check digit), in hex. The
 * plugin's own encryption with the server's key can't be had: no server gives a key here.
 */
package com.lanvilio.chinapay.core;

public class CryptoUtil {

    public static String encryptPin(String pin, String cardNo, String key) {
        StringBuilder field = new StringBuilder("0").append(Integer.toHexString(pin.length())).append(pin);
        while (field.length() < 16) {
            field.append('F');
        }
        String digits = cardNo == null ? "" : cardNo.replaceAll("\\D", "");
        String pan = digits.length() > 12 ? digits.substring(digits.length() - 13, digits.length() - 1) : digits;
        StringBuilder panField = new StringBuilder("0000");
        for (int i = pan.length(); i < 12; i++) {
            panField.append('0');
        }
        panField.append(pan);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int a = Character.digit(field.charAt(i), 16);
            int b = Character.digit(panField.charAt(i), 16);
            out.append(Integer.toHexString(a ^ b).toUpperCase());
        }
        return out.toString();
    }
}
