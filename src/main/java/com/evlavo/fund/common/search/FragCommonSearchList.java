package com.evlavo.fund.common.search;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.R;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

/**
 * 搜索结果列表页基类
 */
public abstract class FragCommonSearchList extends AbsHbFrag {


    /**
     * Static, so the keyword and both flags below are shared by every list page in the process,
     * not held per fragment.
     */
    public static String searchKeyword = "";
    public static boolean searchEnabled = false;
    public static boolean keepResults = false;
    /**
     * 搜索结果列表适配器，关键字变化由{@link SearchListAdapter#filterData(CharSequence)}处理
     */
    protected SearchListAdapter adapter;

    public SearchListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 搜索功能状态改变，默认空实现
     */
    public void onSearchStateChanged(boolean enabled) {
    }

    /**
     * 高亮显示搜索关键字
     *
     * @param keyword     搜索关键字
     * @param sourceValue 源数据
     */
    protected SpanBuilder highlightKeyword(String keyword, String sourceValue) {
        SpanBuilder sb = new SpanBuilder(sourceValue);
        if (StringUtils.isEmpty(keyword)) {
            return sb;
        }

        // Only the first occurrence of the keyword is coloured. A non-empty keyword that is absent
        // leaves the text uncoloured.
        int start = sourceValue.indexOf(keyword);
        if (start < 0) {
            return sb;
        }
        sb.setForegroundColor(start, start + keyword.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
        return sb;
    }

}
