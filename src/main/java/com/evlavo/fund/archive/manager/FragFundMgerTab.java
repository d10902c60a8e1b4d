/*
 * Runs the manager tab screen. initData reads the entity code and the starting tab from its
 * Bundle, attaches an AdpFundMagerPager and calls loadManagerInfo. That call either shows the
 * empty state or starts one FundApi request with this fragment as listener. onReqNetFinished turns
 * the response into one page name per manager and hands names and data to the pager, or shows a
 * retry view on failure.
 */
package com.evlavo.fund.archive.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.proto.MultiManagerinfoProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches every manager of one fund in a single request and gives each manager a tab. The result
 * is shared with the pages through CacheStore under KEY_FUND_MANAGER plus this screen's entity code.
 */
public class FragFundMgerTab extends AbsHbFrag implements IReqNetFinished {
    /**
     * Sent with the request and checked in onReqNetFinished, so results with another handle type
     * are ignored.
     */
    private static final int REQ_HANDLE_TYPE = 1;
    @BindView(R.id.tab_layout)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lay_progress)
    RelativeLayout mRlProgress;//进度条
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    private String entityCode;
    private int initTabIndex;
    private AdpFundMagerPager pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }


    @Override
    protected void initView(View inflatedView, Bundle savedInstanceState) {
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a Bundle, entityCode stays null and initTabIndex 0, and loadManagerInfo goes
        // straight to the empty state.
        if (null != savedInstanceState) {
            initTabIndex = savedInstanceState.getInt("IT_ID");
            entityCode = savedInstanceState.getString("IT_ENTITY");
        }
        pagerAdapter = new AdpFundMagerPager(getActivity(), getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        loadManagerInfo();
    }

    private void loadManagerInfo() {
        if (StringUtils.isEmpty(entityCode)) {
            showEmpty("");
            return;
        }
        showProgress(true);
        FundApi.getMultiManagerInfo(entityCode, REQ_HANDLE_TYPE, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The progress view is hidden before the handle type check, so any finished request ends
        // it.
        showProgress(false);
        if (result.mReqOpt.getHandleType() == REQ_HANDLE_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                MultiManagerinfoProto.MultiManagerinfo info = (MultiManagerinfoProto.MultiManagerinfo) result.mData;
                List<String> pageNames = new ArrayList<>();
                List<MultiManagerinfoProto.ManagerDetailInfo> managerArray = info.getManagerArrayList();
                // An empty manager list counts as no data rather than an error, so no retry is
                // offered.
                if (managerArray == null || managerArray.size() == 0) {
                    showEmpty("");
                    return;
                }
                for (MultiManagerinfoProto.ManagerDetailInfo managerInfo : managerArray) {
                    // Each name is both the tab title and what FragFundManager matches on, where
                    // the first manager with that name is shown.
                    pageNames.add(managerInfo.getRyxm());
                }
                // The key is a fixed prefix plus entityCode, so screens for different funds keep
                // separate entries; onDestroy removes the same key.
                pagerAdapter.setManagers(pageNames, info, "KEY_FUND_MANAGER" + entityCode);
                tabs.setVisibility(View.VISIBLE);
                // Tabs are linked only after the pager has its pages, so they take their titles
                // from getPageTitle; setCurrentItem without smooth scrolling then jumps to
                // initTabIndex.
                tabs.setupWithViewPager(viewpager);
                viewpager.setCurrentItem(initTabIndex, false);

            } else {
                showRetryError();
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The cache entry is this screen's own, so it is cleared here once the pages that read it
        // are gone.
        CacheStore.remove("KEY_FUND_MANAGER" + entityCode);
        super.onDestroy();
    }

    private void showProgress(boolean isShow) {
        mRlProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showRetryError() {
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.setShowState(true, false, true, true);
        mCommonExceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallback() {
            @Override
            public void onRetry() {
                // Retry repeats the full load, including the check on entityCode.
                loadManagerInfo();
            }
        });
    }

    protected void showEmpty(String msg) {
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        // Uses a different show state from showRetryError and sets no retry callback; an empty msg
        // falls back to the placeholder text.
        mCommonExceptionEmptyView.setShowState(true, false, true, false);
        mCommonExceptionEmptyView.getmEmptyIcon().setImageResource(R.drawable.icon_nodate);
        mCommonExceptionEmptyView.setEmptyTip("", TextUtils.isEmpty(msg) ? "暂无数据" : msg);
    }


}
