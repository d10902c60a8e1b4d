/*
 * Provides static helpers for the account screens. One helper routes to the main tabbed activity;
 * the other two turn a card type code and a card id into a display name or a verified flag.
 */
package com.evlavo.fund.user.account.change;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

public class CardTypeUtils {
    public static void openMainTab(Context context) {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity and removes the
        // activities above it, instead of stacking a new one. TAB_INDEX chooses which tab opens.
        ARouter.getInstance().build("/main/AtyTbMain")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withInt("TAB_INDEX", 4)
                .navigation(context);
    }

    /**
     * A switch on a String throws NullPointerException when cardType is null. Code "0" also reads
     * cardId, which must then be non-null. Unknown codes return an empty string.
     */
    public static String getCardTypeName(String cardType, String cardId) {
        switch (cardType) {
            case "0":
                if (cardId.startsWith("HBVIP")) {
                    return "HBVIP";
                }
                return "账户";
            case "1":
                return "中国护照";
            case "2":
                return "军官证";
            case "3":
                return "士兵证";
            case "4":
                return "港澳通行证";
            case "8":
                return "文职证";
            case "9":
                return "警官证";
            case "A":
                return "台胞证";
            case "C":
                return "港澳台居住证";
            default:
                return "";
        }
    }

    /**
     * Codes "2" and "3" always count as verified, "0" counts only when the card id has the prefix,
     * and every other code is false.
     */
    public static boolean isVerifiedType(String cardType, String cardId) {
        switch (cardType) {
            case "0":
                return cardId.startsWith("HBVIP");
            case "2":
            case "3":
                return true;
            default:
                return false;
        }
    }
}
