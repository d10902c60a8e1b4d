/*
 * Models a tabbed list of recommended items, each with a like count and the user's own like state.
 * formatUpCount shortens counts of ten thousand or more into one-decimal text ending in "w+".
 * actionUpCount moves the stored count by one on like or unlike, so formatting after an action
 * shows the new number.
 */
package com.evlavo.fund.main.model;

import android.text.TextUtils;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class HomeComment {

    public String info;
    public List<CommentData> dataList;


    public static class CommentData {

        public String info;
        public boolean isChoose;//是否当前页签
        public List<CommentSubData> dataList;

    }

    public static class CommentSubData {

        /**
         * "1" is the same value isDz compares upBySelf against.
         */
        public static final String SURE_DZ = "1";
        public static final String CANCEL_DZ = "0";
        public String dataId;
        public String picUrl;
        public String name;
        public String recommendReason;
        public String upCount;
        public String upBySelf;
        public String buyUrl;
        public String productManager;
        /**
         * Transient, so Java serialization leaves it out.
         */
        public transient boolean isAnimation;
        public boolean isDz() {
            return StringUtils.isEqual(upBySelf, "1");
        }

        @ExceptionAnnotation
        public String formatUpCount() {
            // Example: "12345" divides to 1.2345, rounds HALF_UP to "1.2" and returns "1.2w+";
            // "9999" comes back unchanged. A non-numeric count makes the BigDecimal constructor
            // throw NumberFormatException.
            if (TextUtils.isEmpty(upCount))
                return "";
            BigDecimal bd = new BigDecimal("10000");
            DecimalFormat format = new DecimalFormat("#0.0");
            format.setRoundingMode(RoundingMode.HALF_UP);
            BigDecimal bdat = new BigDecimal(upCount);
            if(bdat.compareTo(bd)>=0){
                return  String.format("%1$s%2$s", format.format(bdat.divide(bd)), "w+");
            }else
                return upCount;
        }

        @ExceptionAnnotation
        public void actionUpCount(boolean isDz) {
            if(TextUtils.isEmpty(upCount))
                return;
            // Example: "5" becomes "6" on like and "4" on unlike; 0 is passed as the parse
            // fallback.
            upCount=String.valueOf(FormatUtils.parseIntOr(upCount,0)+(isDz?1:-1));
        }


    }
}
