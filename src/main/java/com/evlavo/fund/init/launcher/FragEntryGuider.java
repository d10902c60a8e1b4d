/*
 * Drives the first-launch guide pager, where each page is a FragGuidePage built from a drawable
 * id. onPageSelected tracks the current index. onPageScrollStateChanged arms the parent
 * ViewPagerEndSwipeLayout only while the pager rests on the last page. initData records a
 * first-launch analytics event tagged with the current user's number.
 */
package com.evlavo.fund.init.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.component.widgets.ViewPagerEndSwipeLayout;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.entry.AtyEntry;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adapter.AbsFragPageAdapter;

/**
 * Four-page first-launch guide. The user leaves by dragging past the last page or by tapping its
 * image. Both routes call AtyEntry.checkUpdateAndGo(null).
 */
public class FragEntryGuider extends AbsHbFrag implements OnPageChangeListener {

	/**
	 * Must equal the length of the adapter's pages array, because createFragment indexes that
	 * array directly by position.
	 */
	public final static int PAGE_COUNT = 4;

	private ViewPager pager;
	private GuidePagerAdapter adapter = null;
	private ViewPagerEndSwipeLayout endSwipeLayout;
    private int currentPage;
    
	@Override
	protected int getLayoutId() {
		return R.layout.frag_start_guide;
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
        pager = (ViewPager) view.findViewById(R.id.pager);
        // The adapter survives view recreation, so a rebuilt view reattaches the same instance.
        if (adapter == null) {
            adapter = new GuidePagerAdapter(getChildFragmentManager(), getActivity());
        }
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);

        // Requires the pager to be a direct child of a ViewPagerEndSwipeLayout in
        // frag_start_guide; otherwise this cast throws.
        endSwipeLayout = (ViewPagerEndSwipeLayout) pager.getParent();
        endSwipeLayout.setOnLayoutDragingListener(new ViewPagerEndSwipeLayout.DragListener() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragEnd() {
                // Skips the hand-off if the drag ends after the fragment has been detached.
                if (getActivity() != null) {
                    initJoinPoints().checkUpdateAndGo(null);
                }
            }
        });
    }

    public AtyEntry initJoinPoints() {
        // Throws ClassCastException if the host activity is not AtyEntry.
        return (AtyEntry) getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //首次启动App
        AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_FIRST_LAUNCHER, UserCache.getCurrentUser().getHboneNo());
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // currentPage starts at 0 and follows onPageSelected; index 3 is the last of PAGE_COUNT
        // pages, and taps on earlier pages fall through to the base handler.
        if (v.getId() == R.id.iv_start_guide && currentPage == 3) {
            if (getActivity() != null) {
                initJoinPoints().checkUpdateAndGo(null);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int i) {
        this.currentPage = i;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
		// 0 is ViewPager.SCROLL_STATE_IDLE, so the flag is recomputed only once scrolling settles.
		// With 4 pages, end-swiping is enabled only at item 3.
		if (i == 0) {
			if (pager.getAdapter().getCount() - 1 == pager.getCurrentItem()) {
				endSwipeLayout.setCanSwipeFlag(true);
			} else {
				endSwipeLayout.setCanSwipeFlag(false);
			}
		}
	}


    class GuidePagerAdapter extends AbsFragPageAdapter {
        private Context context = null;
        private int[] pages = {R.drawable.page1, R.drawable.page2, R.drawable.page3, R.drawable.page4};
        public GuidePagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle data = new Bundle();
            data.putInt("IT_URL", pages[position]);
            // Only the last page gets IT_TYPE, which FragGuidePage reads as the cue to save the
            // first-start preference.
            if (position == 3) {
                data.putBoolean("IT_TYPE", true);
            }
            return Fragment.instantiate(context, FragGuidePage.class.getName(), data);
        }

        @Override
        protected String getFragmentTag(int position) {
            // Stable per-position tags; for example, the third page is "page_2".
            return "page_" + position;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
