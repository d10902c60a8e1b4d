package com.evlavo.fund.courses.module;

import androidx.fragment.app.Fragment;

/**
 * The courses page's tabs (written from the refresh module's call): the tab shown is the visible child page of the
 * host that is a CourseTab.
 */
public class ModuleCoursesTab extends BaseModule {

    /** The shown tab, or null when none is a CourseTab. */
    public CourseTab getCurrentRefreshable() {
        if (isViewUnavailable()) {
            return null;
        }
        for (Fragment f : host.getFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof CourseTab && f.isVisible()) {
                return (CourseTab) f;
            }
        }
        return null;
    }

    @Override
    protected void onBindView() {
    }
}
