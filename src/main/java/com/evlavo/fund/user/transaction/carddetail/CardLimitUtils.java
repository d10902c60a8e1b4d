/*
 * Turns a card's CardLimit entries into what the card screens need: tip lines for a ListView, the
 * money-type limits as strings or BigDecimals, and a masked card number. showLimits parses each
 * entry's single and daily amounts and builds one line per entry through buildLimitText and
 * formatAmount. It can add a demand-deposit line from the money limit, then binds the lines
 * through AmountLimitTipsAdapter. The limit getters all go through findMoneyLimit and return an
 * empty string when the card, its list or a money entry is absent.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.evlavo.fund.user.entity.CardLimit;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class CardLimitUtils{

    /**
     * Returns the first entry whose isTypeMoney is true, or null when the list is empty or holds
     * no such entry.
     */
    public static CardLimit findMoneyLimit(List<CardLimit> limitList){
        if(limitList.isEmpty()){
            return null;
        }
        for(CardLimit limit : limitList){
            if(limit.isTypeMoney()){
                return limit;
            }
        }
        return null;
    }

    public static String maskCardNo(String cardNo){
        if(cardNo == null || cardNo.isEmpty()){
            return cardNo;
        }

        // Strings shorter than eight characters come back unchanged. Otherwise only the first and
        // last four are kept, so "1234567890123456" becomes "1234 **** **** 3456".
        if(cardNo.length() < 8){
            return cardNo;
        }

        String head = cardNo.substring(0, 4);
        String tail = cardNo.substring(cardNo.length()-4, cardNo.length());

        return head + " **** **** " + tail;
    }

    public static void showLimits(ListView listView, List<CardLimit> cardLimitList, boolean isAutoOpen){
        if(cardLimitList == null || cardLimitList.isEmpty()){
            return;
        }

        List<String> tipsList = new LinkedList<>();

        // Find the money limit
        CardLimit moneyLimit = null;
        // Unlike findMoneyLimit, this loop ends up with the last money-type entry, since each
        // later match overwrites moneyLimit.
        for(CardLimit limit : cardLimitList){
            if(limit.isTypeMoney()){
                moneyLimit = limit;
            }

            String limitType = limit.isTypeMoney() ? "货币类" : "非货币类";
            Integer singleLimit = null, dailyLimit = null;
            // Both amounts share one try block. If maxAmt does not parse as an integer,
            // dailyTotleLimit is never parsed and both stay null, so buildLimitText returns null
            // and this entry adds no line.
            try {
                singleLimit = Integer.valueOf(limit.maxAmt);
                dailyLimit = Integer.valueOf(limit.dailyTotleLimit);
            }catch (Exception e){}
            String tips = buildLimitText(limitType, singleLimit, dailyLimit);
            if(!StringUtils.isEmpty(tips)){
                tipsList.add(tips);
            }
        }

        // Add the tips for deposit period
        if(moneyLimit != null && isAutoOpen){
            // The extra line shows dailyTotleLimitSum from the money limit as a daily-only figure.
            // It is added only when auto-open is requested.
            Integer maxLimit = null;
            try {
                maxLimit = Integer.valueOf(moneyLimit.dailyTotleLimitSum);
            }catch (Exception e){}
            String tips = buildLimitText("存活期", null, maxLimit);
            if(!StringUtils.isEmpty(tips)){
                tipsList.add(tips);
            }
        }

        // The adapter is set even when every entry was skipped, which leaves the list with no
        // rows.
        AmountLimitTipsAdapter adapter = createAdapter(listView.getContext(), tipsList);
        listView.setAdapter(adapter);
    }

    /**
     * Returns null when both amounts are missing. With both, the text is the name, a colon, the
     * single part, a comma and the daily part; with only one, just that part follows the colon.
     */
    private static String buildLimitText(String limitName, Integer singleLimit, Integer dailyLimit){
        if(singleLimit == null && dailyLimit == null){
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(limitName).append("：");
        if(singleLimit != null){
            sb.append("单笔限额").append(formatAmount(singleLimit));
            if(dailyLimit != null){
                sb.append(",");
            }
        }
        if(dailyLimit != null){
            sb.append("日限额").append(formatAmount(dailyLimit));
        }
        return sb.toString();
    }

    private static String formatAmount(int amount){
        // Amounts of ten thousand or more are shown in the 万 unit using integer division, so 25000
        // gives "2万" and the remaining 5000 is dropped. 9999 stays "9999元".
        if(amount >= 10000){
            return String.valueOf(amount/10000) + "万";
        }else{
            return String.valueOf(amount) + "元";
        }
    }

    private static AmountLimitTipsAdapter createAdapter(Context context, List<String> tipsList){
        return new AmountLimitTipsAdapter(context, tipsList);
    }

    public static String getSingleLimit(CustCard custInfo) {
        if(custInfo==null) return "";

        if (null == custInfo.getProdQuotaList()) return "";
        CardLimit mLimit = findMoneyLimit(custInfo.getProdQuotaList());
        if(null == mLimit) return "";
        return mLimit.maxAmt;
    }

    public static String getDailyLimit(CustCard custInfo) {
        if(custInfo==null) return "";

        if (null == custInfo.getProdQuotaList()) return "";
        CardLimit mLimit = findMoneyLimit(custInfo.getProdQuotaList());
        if(null == mLimit) return "";
        return mLimit.dailyTotleLimit;
    }

    public static BigDecimal getSingleLimitDecimal(CustCard custInfo){
        String mSingle = getSingleLimit(custInfo);
        // A missing single limit becomes String.valueOf(Float.MAX_VALUE), about 3.4E38, which
        // BigDecimal parses from its exponent form. Callers comparing against it therefore see an
        // effectively unbounded limit. A non-numeric stored amount makes the BigDecimal
        // constructor throw NumberFormatException.
        if(TextUtils.isEmpty(mSingle)) mSingle = String.valueOf(Float.MAX_VALUE);
        BigDecimal   singleLimit=new BigDecimal(mSingle);
        return singleLimit;
    }

    public static BigDecimal getDailyLimitDecimal(CustCard custInfo){
        String mDaily = getDailyLimit(custInfo);
        // Same fallback as the single limit: an empty daily limit becomes the Float.MAX_VALUE
        // bound.
        if(TextUtils.isEmpty(mDaily)) mDaily = String.valueOf(Float.MAX_VALUE);
        BigDecimal  dailyLimit=new BigDecimal(mDaily);
        return dailyLimit;
    }
}
