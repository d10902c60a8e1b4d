/*
 * First-launch guide: a ViewPager of four FragGuidePage images, where the user leaves the last
 * page by tapping its start image or by dragging past the end. onPageSelected stores the current
 * position, which onXmlBtClick checks. onPageScrollStateChanged turns on end swiping only when the
 * pager has settled on its last page. Both ways out call launchMain on the hosting AtyEntry, and
 * initData sends a first-launch analytics report.
 */
package com.evlavo.fund.launcher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evlavo.analytics.type.ActiveType;
import com.evlavo.aty.AtyEntry;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.widgets.ViewPagerEndSwipeLayout;
import com.evlavo.lib.adapter.FragPagerAdapter;

import evlavo.android.palmfund.R;

public class FragEntryGuider extends AbsHbFrag implements ViewPager.OnPageChangeListener {

    /**
     * Matches the four drawables in GuidePagerAdapter.pageImages, which getItem indexes by
     * position.
     */
    public static final int PAGE_COUNT = 4;
    private ViewPager pager;
    private int position;
    private ViewPagerEndSwipeLayout swipeLayout;
    private GuidePagerAdapter adapter = null;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        pager = (ViewPager) view.findViewById(R.id.pager);
        // The adapter is kept when the view is recreated; it uses the child fragment manager, so
        // the pages belong to this fragment.
        if (adapter == null) {
            adapter = new GuidePagerAdapter(getChildFragmentManager(), getActivity());
        }
        pager.setAdapter(adapter);

        pager.setOnPageChangeListener(this);
        // The pager's direct parent in the layout must be a ViewPagerEndSwipeLayout, or this cast
        // fails.
        swipeLayout = (ViewPagerEndSwipeLayout) pager.getParent();
        swipeLayout.setOnLayoutDragingListener(new ViewPagerEndSwipeLayout.OnLayoutDragingListener() {

            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragEnd() {
                // The drag can end after the fragment has detached, so the host is checked before
                // it is cast to AtyEntry.
                if (getActivity() != null) {
                    getEntryActivity().launchMain(null);
                }
            }
        });
    }

    public AtyEntry getEntryActivity() {
        return (AtyEntry) getActivity();
    }

    @Override
    protected void initData(Bundle bundle) {
        Analytics.report(ActiveType.ACTIVE_FIRST_LAUNCHER, UserManager.getLoginInfo().getHboneNo());

    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Only the start image on the last page (index 3) is handled here; other clicks go to the
        // superclass.
        if (v.getId() == R.id.iv_start_guide && position == 3) {// 第四张
            if (getActivity() != null) {
                getEntryActivity().launchMain(null);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the idle state. With 4 pages, end swiping is allowed only when the current
        // item is 3.
        if (state == 0) {
            if (pager.getAdapter().getCount() - 1 == pager.getCurrentItem()) {
                swipeLayout.setCanSwipeFlag(true);
            } else {
                swipeLayout.setCanSwipeFlag(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_start_guide;
    }

    class GuidePagerAdapter extends FragPagerAdapter {
        private Context context = null;

        private int[] pageImages = {
                R.drawable.page1, R.drawable.page2, R.drawable.page3, R.drawable.page4
        };

        public GuidePagerAdapter(FragmentManager fm, Context ctx) {
            super(fm);
            context = ctx;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putInt("IT_URL", pageImages[position]);
            // Only the last page gets IT_TYPE true, which makes FragGuidePage save the first-start
            // preference.
            if (position == 3) {
                args.putBoolean("IT_TYPE", true);
            }
            return Fragment.instantiate(context, FragGuidePage.class.getName(), args);
        }

        @Override
        protected String getFragmentTag(int position) {
            return "page_" + position;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
