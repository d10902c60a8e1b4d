/*
 * Implements ChoiceRepository. handTextUI sends each call through TraceAspect's around advice,
 * with an ExpandTextInvoker closure whose run calls expandText. expandText strips whitespace from
 * the content and estimates its width. It either shows the text as it is or cuts it and appends a
 * clickable, coloured link. The other methods count item-type keys in a SparseArrayCompat, copy
 * holding data into product tabs, and flag one product as chosen.
 */
package com.evlavo.fund.choice.repository;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;

import com.evlavo.annotation.aop.TraceAspect;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.fund.entity.main.HomeZjRobotHoldEntitiy;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ExpandTextHelper implements ChoiceRepository {
    /**
     * Built once in the static initializer. handTextUI reads it to create each call's JoinPoint.
     */
    private static JoinPoint.StaticPart handTextUiStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RepositoryImpl.java", ExpandTextHelper.class);
        handTextUiStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handTextUI", "com.evlavo.fund.choice.repository.RepositoryImpl",
                        "android.widget.TextView:java.lang.String:int:int:java.lang.String:java.lang.Runnable",
                        "tv:content:count:width:textUrl:runnable", "", "void"), 40);
    }

    /**
     * <p>文字折叠展开</p>
     */
    static final void expandText(ExpandTextHelper helper, final TextView tv, String content, int count, int width, String textUrl, Runnable runnable, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(content)) {
            return ;
        }
        final String rawContent = content;
        // This pattern removes all whitespace, so "a b\nc" becomes "abc". rawContent keeps the
        // original for the no-link case below.
        final Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        final Matcher m = p.matcher(content);
        content = m.replaceAll("");

        if (TextUtils.isEmpty(content)) {
            return ;
        }
        // Without link text, the raw content is shown with an end ellipsis after count lines. The
        // method returns before the movement method is set.
        if (textUrl == null || textUrl.length() == 0) {
            tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            tv.setMaxLines(count);
            tv.setText(rawContent);
            return ;
        }
        // The average character width is the measured width divided by the length. The estimate
        // adds the link's width and three average characters.
        float textWidth = tv.getPaint().measureText(content);
        float wordWidth = textWidth / content.length();
        textWidth += tv.getPaint().measureText(textUrl) + 3 * wordWidth;
        // Example: 100 characters measuring 1000 px give 10 px per character. A 40 px link makes
        // the total 1070. With count 2 and width 500, the budget is 1000. The text overflows, so
        // reserveCount is (int)(70 / 10 + 1) = 8. The first 92 characters are kept, followed by
        // "... " and the link.
        int allWidth = count * width;
        if (textWidth < allWidth) {
            // When the estimate fits, the stripped content is shown without a link.
            tv.setText(new SpannableStringBuilder(content));
        } else {
            int length = content.length();
            final int reserveCount = (int) ((textWidth - allWidth) / wordWidth + 1);
            // If the cut would remove the whole text, the stripped content is shown without a
            // link.
            if (length > reserveCount) {
                final SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(
                        content.substring(0, content.length()
                                - reserveCount) + "... ");
                final SpannableString urlSpan = new SpannableString(textUrl);
                ClickableSpan clickSpan = new ExpandClickSpan(helper,runnable);
                urlSpan.setSpan(clickSpan, 0, urlSpan.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // 链接文字颜色
                urlSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#5a6efa")),
                        0, urlSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStrBuilder.append(urlSpan);
                tv.setText(spannableStrBuilder);
            }else{
                tv.setText(content);
            }
        }
        // LinkMovementMethod is what makes the ClickableSpan react to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 经切面执行，实际处理在 expandText
    @Override
    public void handTextUI(TextView tv, String content, int count, int width, String textUrl, Runnable runnable) {
        try {
            // The arguments are boxed with Conversions for the JoinPoint. The state array puts
            // this first and the JoinPoint last, the layout ExpandTextInvoker unpacks.
            JoinPoint joinPoint = Factory.makeJP(handTextUiStaticPart, this, this,
                    new Object[]{tv, content, Conversions.intObject(count), Conversions.intObject(width), textUrl, runnable});
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, tv, content, Conversions.intObject(count), Conversions.intObject(width), textUrl, runnable, joinPoint};
            aspect.around(new ExpandTextInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public int countItemsLevel1(SparseArrayCompat<HomeItem> list) {
        int count = 0;
        if (list.indexOfKey(1) > -1) {
            count++;
        }
        if (list.indexOfKey(11) > -1) {
            count++;
        }
        if (list.indexOfKey(3) > -1) {
            count++;
        }
        if (list.indexOfKey(4) > -1) {
            count++;
        }
        return count;
    }

    /**
     * Same as level 1, plus key 6.
     */
    @Override
    public int countItemsLevel2(SparseArrayCompat<HomeItem> list) {
        int count = 0;
        if (list.indexOfKey(1) > -1) {
            count++;
        }
        if (list.indexOfKey(11) > -1) {
            count++;
        }
        if (list.indexOfKey(3) > -1) {
            count++;
        }
        if (list.indexOfKey(4) > -1) {
            count++;
        }
        if (list.indexOfKey(6) > -1) {
            count++;
        }
        return count;
    }
    /**
     * Same as level 2, plus key 7.
     */
    @Override
    public int countItemsLevel3(SparseArrayCompat<HomeItem> list) {
        int count = 0;
        if (list.indexOfKey(1) > -1) {
            count++;
        }
        if (list.indexOfKey(11) > -1) {
            count++;
        }
        if (list.indexOfKey(3) > -1) {
            count++;
        }
        if (list.indexOfKey(4) > -1) {
            count++;
        }
        if (list.indexOfKey(6) > -1) {
            count++;
        }
        if (list.indexOfKey(7) > -1) {
            count++;
        }
        return count;
    }
    /**
     * Same as level 3, plus key 8.
     */
    @Override
    public int countItemsLevel4(SparseArrayCompat<HomeItem> list) {
        int count = 0;
        if (list.indexOfKey(1) > -1) {
            count++;
        }
        if (list.indexOfKey(11) > -1) {
            count++;
        }
        if (list.indexOfKey(3) > -1) {
            count++;
        }
        if (list.indexOfKey(4) > -1) {
            count++;
        }
        if (list.indexOfKey(6) > -1) {
            count++;
        }
        if (list.indexOfKey(7) > -1) {
            count++;
        }
        if (list.indexOfKey(8) > -1) {
            count++;
        }
        return count;
    }
    /**
     * Same as level 4, plus key 9.
     */
    @Override
    public int countItemsLevel5(SparseArrayCompat<HomeItem> list) {
        int count = 0;
        if (list.indexOfKey(1) > -1) {
            count++;
        }
        if (list.indexOfKey(11) > -1) {
            count++;
        }
        if (list.indexOfKey(3) > -1) {
            count++;
        }
        if (list.indexOfKey(4) > -1) {
            count++;
        }
        if (list.indexOfKey(6) > -1) {
            count++;
        }
        if (list.indexOfKey(7) > -1) {
            count++;
        }
        if (list.indexOfKey(8) > -1) {
            count++;
        }
        if (list.indexOfKey(9) > -1) {
            count++;
        }
        return count;
    }
    @Override
    public boolean fillHoldInfo(HomeZjRobotHoldEntitiy robotEntity,HomeChoice dataEntity){
        // Returns false without touching any tab when the holdings, the data entity, its product1
        // or its data list is null.
        if(robotEntity==null||robotEntity.getHoldList() == null||dataEntity==null||dataEntity.getProduct1()==null||dataEntity.getProduct1().getDataList()==null){
            return false;
        }
        boolean set = false;
        for(HomeChoice.Product1Data tradeData1:dataEntity.getProduct1().getDataList()){
            if(tradeData1==null){
                continue;
            }
            List<HomeChoice.Product1TabData> tradeList2 = tradeData1.getDataList();
            // Entries without a tab list are skipped, as are null elements.
            if(tradeList2==null){
                continue;
            }
            for(HomeChoice.Product1TabData tradeData2:tradeList2){
                if(tradeData2==null){
                    continue;
                }
                // Each tab is reset first, so a tab whose protocol type no longer matches a
                // holding loses its traded flag.
                tradeData2.setTrade(false);
                for(HomeZjRobotHoldEntitiy.HoldEntity holdData:robotEntity.getHoldList()){
                    if(holdData!=null){
                        // The first holding with an equal protocol type fills the tab. The break
                        // stops later holdings from overwriting it.
                        if(StringUtils.isEqual((Object) tradeData2.getProtocolType(),(Object) holdData.getProtocolType())){
                            // Empty fields fall back to placeholders. A missing income date drops
                            // the bracketed suffix, and a missing amount or day count shows "--".
                            tradeData2.setTrade_info1(TextUtils.isEmpty(holdData.getIncomeDt())?"累计收益":"累计收益("+holdData.getIncomeDt()+")");
                            tradeData2.setTrade_info2(TextUtils.isEmpty(holdData.getAccumIncome())?"--":holdData.getAccumIncome());
                            tradeData2.setTrade_info3(TextUtils.isEmpty(holdData.getHoldDays())?"--":"您已持有"+holdData.getHoldDays()+"天");
                            tradeData2.setTrade(true);
                            tradeData2.setTrade_name(holdData.getProductName());
                            tradeData2.setTrade_code(holdData.getProductCode());
                            set=true;
                            break;
                        }
                    }
                }
            }
        }
        // True if at least one tab matched a holding.
        return set;
    }
    @Override
    public void chooseProduct(List<HomeChoice.Product1Data> list, int idx){
        // Exactly one entry is flagged when idx is within the list. An out-of-range or negative
        // idx clears every entry.
        for(int i=0;i<list.size();i++){
            if(i == idx){
                list.get(i).setChoose(true);
            }else{
                list.get(i).setChoose(false);
            }
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable escape without wrapping. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
