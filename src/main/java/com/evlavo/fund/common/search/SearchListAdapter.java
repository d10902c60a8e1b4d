/*
 * Abstract list adapter for search results; subclasses supply rows through loadData and views
 * through newHolder. filterData normalises the typed text into keyword, sizes matchPositions to it
 * and asks loadData for results. While searchEnabled is true, the LoadCallback replaces dataList,
 * refreshes the list, reports the count to the SearchResultListener and passes a Bundle to
 * onItemClicked. highlightText, highlightSegments and highlightAll colour item text with the
 * shared highlightColor. highlightText reads keyword and matchPositions, so filterData must have
 * run with search enabled first.
 */
package com.evlavo.fund.common.search;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表适配器，配合{@link FragCommonSearchList}使用
 * 子类实现{@link #loadData}方法按{@link #keyword}加载数据
 *
 * @param <T>
 */
public abstract class SearchListAdapter<T> extends AdapterProvider implements View.OnClickListener {

    /**
     * These flag strings are compared with history flags. saveGroupHistory writes TYPE_GROUP, and
     * pruneCompanyHistory removes entries carrying the value of TYPE_COMPANY.
     */
    public static final String TYPE_SM = "sm";

    /**
     * 股票
     */
    public static final String TYPE_STOCK = "stock";

    public static final String TYPE_FIX = "fix";

    /**
     * 基金
     */
    public static final String TYPE_FUND = "smFund";

    /**
     * 理财师
     */
    public static final String TYPE_MANAGER = "smMgr";

    /**
     * 公司
     */
    public static final String TYPE_COMPANY = "smCom";

    /**
     * 视频
     */
    public static final String TYPE_VIDEO = "smVideo";

    /**
     * 资讯
     */
    public static final String TYPE_NEWS = "smNews";

    /**
     * 音频
     */
    public static final String TYPE_AUDIO = "smAudio";

    /**
     * 群组
     */
    public static final String TYPE_GROUP = "gmGroup";

    // 关键字高亮颜色
    protected static int highlightColor = 0xfff14a51;

    /**
     * 搜索关键字
     */
    protected String keyword;

    /**
     * 显示所有搜索结果
     */
    protected boolean showAll;

    /**
     * 关键字高亮选中位置
     */
    protected int[] matchPositions = null;

    /**
     * 输出搜索结果
     */
    private SearchResultListener resultListener;
    /**
     * 搜索功能状态
     */
    private boolean searchEnabled;

    /**
     * 搜索结果类型标识
     */
    private boolean typeFlag;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param typeFlag 结果类型标识
     */
    public SearchListAdapter(Context context, List data, boolean typeFlag, SearchResultListener l) {
        // typeFlag is not interpreted here. It is echoed back through onSearchResult and the
        // IT_TYPE bundle entry.
        super(context, data);
        this.typeFlag = typeFlag;
        this.resultListener = l;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    protected BaseViewHolder createDefaultHolder() {
        return newHolder();
    }

    /**
     * Defaults to false. Then filterData loads only for a non-empty keyword, and the callback
     * ignores every result.
     */
    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    /**
     * 初始化BaseViewHolder
     *
     * @return BaseViewHolder实例
     */
    protected abstract BaseViewHolder newHolder();

    /**
     * 搜索结果返回后回调
     *
     * @param bundle IT_ENTITY为结果数量，IT_TYPE为结果类型标识
     */
    protected abstract void onItemClicked(Bundle bundle);

    /**
     * 加载数据
     *
     * @param keyword 关键字
     */
    protected abstract void loadData(String keyword, LoadCallback callback);

    /**
     * 过滤数据
     *
     * @param newText 搜索输入文本
     */
    public void filterData(CharSequence newText) {
        // A null newText keeps the previous keyword and reloads with it. Example: " gf 01" becomes
        // "GF01".
        if (newText != null) {
            keyword = newText.toString().toUpperCase().replaceAll("\\s", "");
        }
        // One slot per keyword character for matchInOrder; it stays null when search is disabled
        // or the keyword is empty.
        if (searchEnabled && !TextUtils.isEmpty(keyword)) {
            matchPositions = new int[keyword.length()];
        } else {
            matchPositions = null;
        }

        // A load starts when search is enabled, even with an empty keyword, or when a keyword is
        // present. With search disabled and no keyword, nothing is requested.
        if (searchEnabled || !TextUtils.isEmpty(keyword)) {
            loadData(keyword, new LoadCallback() {

                @Override
                public void onLoaded(List entity, int count) {
                    // searchEnabled is read when the callback fires, not when the load started, so
                    // results that arrive after search was turned off are dropped without any
                    // callbacks.
                    if (searchEnabled) {
                        // A null list leaves the current rows showing, but the count is still
                        // reported below.
                        if (entity != null) {
                            dataList.clear();
                            ArrayList<T> list = (ArrayList<T>) entity;
                            list.size();
                            dataList.addAll(list);
                            notifyDataSetChanged();
                        }
                        if (resultListener != null) {
                            resultListener.onSearchResult(typeFlag, count);
                        }
                        // onItemClicked receives the count under "IT_ENTITY" and this adapter's
                        // typeFlag under "IT_TYPE".
                        Bundle bundle = new Bundle();
                        bundle.putInt("IT_ENTITY", count);
                        bundle.putBoolean("IT_TYPE", typeFlag);
                        onItemClicked(bundle);
                    }
                }
            });
        }
    }

    /**
     * 按关键字搜索检测设置给定搜索内容下标
     *
     * @param text    待搜索的内容
     * @param keyword 关键字
     * @param indexes 设置匹配下标
     */
    private boolean matchInOrder(String text, String keyword, int[] indexes) {

        // The keyword is already upper case, so upper-casing the text makes this match ignore the
        // text's case.
        text = text.toUpperCase();

        // Each keyword character must appear after the previous match. Example: text "GuangFa",
        // keyword "GF": G is found at 0 and F at 5, giving [0, 5]. The loop is bounded by
        // indexes.length, so indexes must not be longer than keyword. On a false return, indexes
        // holds partial results.
        for (int i = 0, lastIndex = 0, length = indexes.length; i < length; i++) {
            indexes[i] = text.indexOf(keyword.charAt(i), lastIndex);
            if (-1 == indexes[i]) {
                return false;
            } else {
                lastIndex = indexes[i] + 1;
            }
        }
        return true;
    }

    /**
     * 关键字高亮显示
     *
     * @param text 原文本
     */
    public SpannableString highlightText(String text) {

        // Empty text is shown as "--" with no spans.
        if (!StringUtils.isEmpty(text)) {
            SpannableString spStr = new SpannableString(text);

            // 直接匹配关键字
            int regularStart = text.indexOf(keyword);
            // This direct search compares the original text with the upper-cased keyword, so it is
            // case-sensitive and gives one contiguous span. Otherwise the text falls back to the
            // in-order character match.
            if (regularStart != -1) {

                // 设置高亮前景色
                spStr.setSpan(new ForegroundColorSpan(highlightColor), regularStart, regularStart + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {

                // 按关键字顺序匹配
                if (matchInOrder(text, keyword, matchPositions)) {
                    // One span per matched character, each covering a single position.
                    for (int i = 0; i < matchPositions.length; i++) {
                        ForegroundColorSpan forcgroundColorSpan = new ForegroundColorSpan(highlightColor);
                        spStr.setSpan(forcgroundColorSpan, matchPositions[i], matchPositions[i] + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return spStr;
        }
        return new SpannableString("--");
    }

    /**
     * 变色指定分段名称显示
     *
     * @param className 分段名称
     * @param nameFlag  名称标识要求与className长度相同，'+'标识高亮显示
     */
    public static CharSequence highlightSegments(String className, String nameFlag) {
        // Each run of '+' in nameFlag colours the characters at the same positions in className. A
        // run is coloured when a non-'+' character ends it, and a run reaching the last position
        // is coloured after the loop. Example: nameFlag "+-++" colours [0,1) and [2,4). Empty
        // input or unequal lengths return className unstyled.
        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(nameFlag)) {
            if (className.length() != nameFlag.length()) {
                return className;
            }
            SpanBuilder spanBuilder = new SpanBuilder(className);
            // 设置高亮字符开始坐标
            int markerStart = -1;
            int markerEnd = -1;
            for (int k = 0; k < nameFlag.length(); k++) {
                // 找到分段名称标识
                if ('+' == nameFlag.charAt(k)) {
                    if (markerStart == -1) {
                        markerStart = k;
                    }
                    if (k == nameFlag.length() - 1) {
                        markerEnd = nameFlag.length();
                    }
                } else if (k > markerStart && markerStart != -1) {
                    markerEnd = k;
                    spanBuilder.setForegroundColor(markerStart, markerEnd, highlightColor, false);
                    // 还原标识
                    markerStart = -1;
                } else {
                    markerEnd = k;
                }
            }
            // Colours a trailing run, whose end was set to the full length when the loop reached
            // the last position.
            if (markerStart != -1 && markerEnd > markerStart) {
                spanBuilder.setForegroundColor(markerStart, markerEnd, highlightColor, false);
            }
            return spanBuilder.toCharSequence();
        }
        return className;
    }

    /**
     * 变色多个指定的字符串
     *
     * @param sourceText 原字符串
     * @param searchText 指定要变颜色的关键字
     */
    protected SpannableString highlightAll(String sourceText, String[] searchText) {
        // Colours every occurrence of each search string, and spans from different strings may
        // overlap. With null searchText the source comes back plain, and an empty source comes
        // back as "--".
        if (!StringUtils.isEmpty(sourceText) && searchText != null) {
            List<PointF> points = new ArrayList<>();
            for (String t : searchText) {
                collectMatches(sourceText, t, points);
            }
            SpanBuilder spanBuilder = new SpanBuilder(sourceText);
            for (int k = 0; k < points.size(); k++) {
                // PointF holds the range as floats; they are cast back to int character offsets.
                int start = (int) points.get(k).x;
                int end = (int) points.get(k).y;
                spanBuilder.setForegroundColor(start, end, highlightColor, false);
            }
            return spanBuilder.toSpannableString();
        }
        return new SpannableString(StringUtils.isEmpty(sourceText) ? "--" : sourceText);
    }

    /**
     * 收集关键字在原文中的所有匹配区间，x为起点，y为终点
     *
     * @param sourceText
     * @param searchText
     * @param points
     */
    private void collectMatches(String sourceText, String searchText, List<PointF> points) {
        // 空关键字会在同一位置无限匹配
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        int index = 0;
        // The search resumes after the end of each match, so matches never overlap. Example:
        // "aaaa" with "aa" gives [0,2) and [2,4).
        while ((index = sourceText.indexOf(searchText, index)) != -1) {
            PointF pointF = new PointF();
            pointF.x = index;
            index += searchText.length();
            pointF.y = index;
            points.add(pointF);
        }
    }


    /**
     * 加载数据回调
     */
    public interface LoadCallback {
        /**
         * 回调
         *
         * @param source 数据
         * @param size   数据总量
         */
        void onLoaded(List source, int size);
    }
}
