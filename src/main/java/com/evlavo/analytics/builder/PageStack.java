/*
 * Holds the navigation state shared by the analytics code as a lazily created singleton. It keeps
 * a three-entry stack of recent pages, a five-slot record of content keys by page level, and a
 * one-shot tag handed from one page to the next. recordTag pushes a page and updates the slots,
 * and toVersionString renders the slots for the report.
 */
package com.evlavo.analytics.builder;

import com.evlavo.analytics.common.HbLog;
import com.evlavo.analytics.entity.PageViewStackItem;
import com.evlavo.analytics.entity.TagBuild;

/**
 * 页面栈
 */
public class PageStack {

    private String pendingTag;// 上一个页面带过来的值

    /**
     * Slots 0 to 3 hold the content key last recorded at that page level; the final slot holds the
     * level of the most recently recorded page.
     */
    private String[] slots = new String[5];
    private FixedLengthStack<PageViewStackItem> stack = new FixedLengthStack<>(3);

    private PageStack() {
        super();
    }

    public static PageStack getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 根据 tagBuild 的页面等级记录 contentKey，并清空其后的下级位置
     */
    private void fillSlots(TagBuild tagBuild) {
        // A page level that fails to parse is treated as level 1. Recording level 2 with key K
        // sets slot 2 to K and slot 4 to "2", and clears slot 3. A level outside 0 to 3 only
        // updates the final slot.
        int index;
        try {
            index = Integer.parseInt(tagBuild.getPageLevel());
        } catch (Exception e) {
            e.printStackTrace();
            index = 1;
        }
        slots[slots.length - 1] = String.valueOf(index);
        for (int i = 0; i < slots.length - 1; i++) {
            if (index == i) {
                slots[i] = tagBuild.getContentKey();
                for (int j = i + 1; j < slots.length - 1; j++) {
                    slots[j] = null;
                }
                break;
            }
        }
    }

    /**
     * 设置 pendingtag 给下个页面使用
     */
    public void setPending(String tag) {
        this.pendingTag = tag;
    }

    /**
     * Returns the pending tag and clears it, so a second call before the next setPending returns
     * null.
     */
    public String takePending() {
        String temp = pendingTag;
        pendingTag = null;
        return temp;
    }

    /**
     * 获取栈顶元素
     */
    public PageViewStackItem peek() {
        return stack.peek();
    }

    /**
     * 弹出栈顶元素
     */
    public PageViewStackItem pop() {
        return stack.pop();
    }

    public PageViewStackItem peekPrevious() {
        int size = stack.size();
        if (size > 1) {
            return stack.get(size - 2);
        }
        return null;
    }

    /**
     * 往栈里记录
     *
     */
    public void recordTag(PageViewStackItem item) {
        if (item != null) {
            stack.push(item);
            fillSlots(item.getCurTagBuild());
            HbLog.v4("HbAnalyticsAgent", "recordTag-->" + stack);
        }
    }

    public String toVersionString() {
        // Joins the slots as a-b-c-d.e, with null or empty slots shown as 0; slots {null, A, K,
        // null, 2} give 0-A-K-0.2.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            String temp = slots[i];
            if (temp == null || "".equals(temp)) {
                temp = "0";
            }
            if (i == slots.length - 1) {
                sb.append(temp);
            } else if (i == slots.length - 2) {
                sb.append(temp);
                sb.append(".");
            } else {
                sb.append(temp);
                sb.append("-");
            }
        }
        return sb.toString();
    }

    private static class InstanceHolder {
        private static final PageStack INSTANCE = new PageStack();
    }
}
