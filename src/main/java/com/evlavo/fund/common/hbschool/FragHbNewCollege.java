/*
 * Hosts a two-page ViewPager switched by a pair of segment tabs ("公募" and "私募") placed in the host
 * activity's toolbar, and offers a share menu item on the first page. Tab checks move the pager
 * and page changes check the matching tab, so the two stay in step. Each page change also decides
 * whether the pager can be swiped and whether the share item shows. initView builds the tabs and
 * starts the share-text request, initData builds the adapter from the arguments and picks the
 * start page, and onReqNetFinished stores the share text and refreshes the menu.
 */
package com.evlavo.fund.common.hbschool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.proto.ShareMessageProto;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

/**
* 描述:商学院
*/
public class FragHbNewCollege extends AbsHbFrag implements IReqNetFinished {

    public static final String[] TAB_TITLES = new String[]{"公募", "私募"};
    /**
     * Assigned in initView before initTopTabs runs, because the tab listener uses it.
     */
    CanScrollViewPager viewPager;
    private RadioButton rbtOne;
    private RadioButton rbtTwo;
    /**
     * Index of the page now shown, 0 or 1; set by onPageSelected and by initData.
     */
    private int currentPage;
    private AdpHbNewCollege adapter;

    /**
     * Parsed from the "IT_FROM" argument: 1 opens the first page and any other number opens the
     * second.
     */
    private int fromType = 1;
    /**
     * Read by onPrepareOptionsMenu; true only while the first page is shown.
     */
    private boolean shareMenuVisible = true;

    /**
     * Handle type of the share-text request, used in onReqNetFinished to recognise its reply.
     */
    private static final int REQ_SHARE_TYPE = 3;

    private ShareMessageProto.ShareMessageProtoInfo shareInfo;
    /**
     * Stays false until a successful share reply arrives, keeping the share item disabled until
     * shareInfo is set.
     */
    private boolean hasShareInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_school_new_layout;
    }

    @Override
    protected void initView(View contentView, Bundle params) {
        viewPager = contentView.findViewById(R.id.vp_college);
        initTopTabs();
        viewPager.setCanHScroll(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (position == 0) {
                    viewPager.setCanHScroll(true);
                    rbtOne.setChecked(true);
                    shareMenuVisible = true;
                } else {
                    viewPager.setCanHScroll(false);
                    rbtTwo.setChecked(true);
                    shareMenuVisible = false;
                }
                if (getActivity() != null) {
                    // invalidateOptionsMenu makes onPrepareOptionsMenu run again with the new
                    // shareMenuVisible.
                    getActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The reply comes back through onReqNetFinished with handle type REQ_SHARE_TYPE.
        CommonRequests.getShareMessage("9", REQ_SHARE_TYPE, this);
    }

    private void initTopTabs() {
        // The host must be an AtyEmpty; any other activity fails this cast. Each call adds one
        // more segment layout to the toolbar container.
        ViewGroup vg = ((AtyEmpty) getActivity()).getToolbarContainer();
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_segment, null);
        SegmentedGroup segmentedGroup = (SegmentedGroup) layout.findViewById(R.id.seg_fund_net);

        rbtOne = (RadioButton) segmentedGroup.findViewById(R.id.rbt_one);
        rbtOne.setText(TAB_TITLES[0]);
        // Both tabs get the same 55dp width, converted to pixels by DensityUtils.
        rbtOne.setWidth(DensityUtils.dip2px(55.0F));

        rbtTwo = (RadioButton) segmentedGroup.findViewById(R.id.rbt_two);
        rbtTwo.setText(TAB_TITLES[1]);
        rbtTwo.setWidth(DensityUtils.dip2px(55.0F));
        vg.addView(layout);
        segmentedGroup.updateBackground();

        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt_one) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rbt_two) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The page's arguments come here (an empty Bundle when none), so the adapter is made on
        // every open.
        if (null != savedInstanceState) {
            adapter = new AdpHbNewCollege(getChildFragmentManager(), getActivity(), savedInstanceState);
            viewPager.setAdapter(adapter);

            // For example, "IT_FROM" = "2" gives fromType 2, so the second page opens with the
            // share item hidden. 1 is the default handed to parseIntOrDefault and leads to the
            // first page.
            fromType = NumberUtils.parseIntOrDefault(savedInstanceState.getString("IT_FROM"), 1);
            if (fromType == 1) {
                currentPage = 0;
                shareMenuVisible = true;
            } else {
                currentPage = 1;
                shareMenuVisible = false;
            }
            viewPager.setCurrentItem(currentPage);
            if (currentPage == 0) {
                // Setting the tab after the pager makes the tab listener request the same page
                // again, which keeps tab and page in step.
                rbtOne.setChecked(true);
            } else {
                rbtTwo.setChecked(true);
            }

            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The item is enabled only once share data has arrived, and is visible only on the first
        // page.
        menu.findItem(R.id.menu_just_share).setEnabled(hasShareInfo);
        menu.findItem(R.id.menu_just_share).setVisible(shareMenuVisible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_just_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_just_share) {
            // Shares the stored shareInfo, with "商学院" passed as the title argument.
            FundApp.getApp().getShareHelper().share(getActivity(),shareInfo, null, "商学院");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies that arrive after the fragment has left its activity are dropped, since the menu
        // refresh needs the activity.
        if (getActivity() == null) {
            return;
        }
        if (result.mReqOpt.getHandleType() == REQ_SHARE_TYPE) {
            // A failed or empty reply changes nothing, so the share item stays disabled.
            if (result.isSuccess() && result.mData != null) {
                shareInfo = (ShareMessageProto.ShareMessageProtoInfo) result.mData;
                hasShareInfo = true;
                getActivity().invalidateOptionsMenu();
            }
        }
    }
}
