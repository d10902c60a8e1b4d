package com.evlavo.analytics.core;

import android.text.TextUtils;

import com.evlavo.analytics.bean.PageViewStackItem;
import com.evlavo.analytics.bean.TagBuild;

/**
 * The page stack of the analytics agent: the page now shown and the one before it, and the page-level path
 * (the page id at each level 0..3, then the current level) each recorded page gets.
 */
public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private final String[] levels = new String[5];
    private PageViewStackItem currentPage;
    private PageViewStackItem previousPage;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void record(PageViewStackItem item) {
        TagBuild tag = item.getHTag();
        int level;
        try {
            level = Integer.parseInt(tag.getPageLevel());
        } catch (Exception e) {
            level = 1;
        }
        levels[levels.length - 1] = String.valueOf(level);
        if (level >= 0 && level < levels.length - 1) {
            levels[level] = tag.getPageKey();
            for (int i = level + 1; i < levels.length - 1; i++) {
                levels[i] = null;
            }
        }
        item.setPageLevel(levelPath());
        previousPage = currentPage;
        currentPage = item;
    }

    /** The page-level path, "id0-id1-id2-id3.level", "0" for an empty slot. */
    public synchronized String levelPath() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < levels.length; i++) {
            sb.append(TextUtils.isEmpty(levels[i]) ? "0" : levels[i]);
            if (i < levels.length - 2) {
                sb.append('-');
            } else if (i == levels.length - 2) {
                sb.append('.');
            }
        }
        return sb.toString();
    }

    public synchronized PageViewStackItem getCurrentPage() {
        return currentPage;
    }

    public synchronized PageViewStackItem getPreviousPage() {
        return previousPage;
    }

    /** The tag of the page on top of the stack (a page's own tag when it reports no hTag); null when none. */
    public synchronized String getCurrentTag() {
        PageViewStackItem current = getCurrentPage();
        return current != null && current.getHTag() != null ? current.getHTag().getTag() : null;
    }
}
