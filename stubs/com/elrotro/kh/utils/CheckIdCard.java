/*
 * Stand-in for the account-opening SDK's ID number check (com.elrotro.kh.utils, not in the tree, not served): for
 * a resident ID card (type 1) the 18-character number with its check character; other ID types only need a
 * number. An empty answer means the number is valid, else the message to show.
 */
package com.elrotro.kh.utils;

public class CheckIdCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    public static String chekIdCard(int idType, String idNo) {
        if (idNo == null || idNo.trim().isEmpty()) {
            return "请输入证件号码";
        }
        if (idType != 1) {
            return "";
        }
        String no = idNo.trim().toUpperCase();
        if (!no.matches("\\d{17}[0-9X]")) {
            return "身份证号码应为18位";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECKS.charAt(sum % 11) == no.charAt(17) ? "" : "身份证号码不正确";
    }
}
