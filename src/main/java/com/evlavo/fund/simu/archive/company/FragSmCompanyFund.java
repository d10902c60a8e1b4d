/*
 * Shows a company's fund list, taken from the app-wide cache entry "companyInfo", as rows added to
 * a LinearLayout ten at a time. initData reads and casts the cached object. bindFundList then
 * builds an adapter and a page count. addPageItems appends one page of rows, followed by either a
 * tap-to-load footer or, on the last page, a hint view. mCurrentPage and mPageCount are shared
 * between these calls; the footer's listener advances mCurrentPage and calls addPageItems again,
 * and tapping a fund row opens its detail through onClick.
 */
package com.evlavo.fund.simu.archive.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.common.proto.SimuCompany45Proto;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.archive.adapter.AdpSmCompanyFund;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 基金---》基金公司---》基金列表 页面
 */
public class FragSmCompanyFund extends AbsHbFrag implements View.OnClickListener {
    /**
     * Stays null when the cache holds nothing or an object of another type, which sends initData
     * to the empty state.
     */
    private SimuCompany45Proto.SimuCompany45ProtoInfo mCompanyInfo = null;
    private AdpSmCompanyFund mAdapter;
    /**
     * Rows per page, and also the divisor in the page-count rounding.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.ll_sm_company_fund_container)
    LinearLayout mFundContainer;

    @BindView(R.id.lay_sm_company_fund_title_id)
    LinearLayout laySmCompanyFundTitleId;
    @BindView(R.id.tv_data_empty)
    TextView tvDataEmpty;

    @BindView(R.id.ll_sm_company_video_container)
    LinearLayout mLayoutVideoContainer;
    @BindView(R.id.line_video)
    View mLineVideo;
    /**
     * One-based index of the last page appended; starting at 1 makes the first addPageItems call
     * cover items 0 to 9.
     */
    private int mCurrentPage = 1;
    private int mPageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_company_fund;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle parames) {
        if (null != FundApp.getApp().getCacheMap().get("companyInfo")) {
            // A failed cast is caught and printed, so mCompanyInfo stays null and the empty text
            // is shown instead of a crash.
            try {
                mCompanyInfo = (SimuCompany45Proto.SimuCompany45ProtoInfo) FundApp.getApp().getCacheMap().get("companyInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This path shows the empty text without the full-height resize that showEmptyView
        // applies.
        if (mCompanyInfo == null) {
            ViewUtils.setVisibility(laySmCompanyFundTitleId, View.GONE);
            ViewUtils.setVisibility(tvDataEmpty, View.VISIBLE);
        } else {
            bindFundList();
        }
    }

    private void bindFundList() {
        final List<SimuCompany45Proto.SimuCompanyFund45ProtoItem> items = (mCompanyInfo.getDataArrayList());
        if (items == null) {
            showEmptyView();
        } else {
            // Clears rows already in the container before a fresh adapter is built.
            mFundContainer.removeAllViews();
            mAdapter = new AdpSmCompanyFund(getActivity(), items);
            // 计算页数
            mPageCount = (mAdapter.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
            if (mPageCount == 0) {
                showEmptyView();
            } else {
                ViewUtils.setVisibility(laySmCompanyFundTitleId, View.VISIBLE);
                ViewUtils.setVisibility(tvDataEmpty, View.GONE);
                addPageItems();
            }
        }
    }

    // 添加当前页的item
    private void addPageItems() {
        // With 23 items, page 3 gives start 20 and end 23, while earlier pages end at start + 10;
        // the loop's extra bound on getCount keeps the index in range.
        int start = (mCurrentPage - 1) * PAGE_SIZE;
        int end = mCurrentPage == mPageCount ? mAdapter.getCount() : start + PAGE_SIZE;
        for (int i = start; i < end && i < mAdapter.getCount(); i++) {
            // Each row is inflated anew, with no recycled view and no parent, and its tag holds
            // the data item that onClick reads back.
            View v = mAdapter.getView(i, null, null);
            v.setOnClickListener(this);
            v.setTag(mAdapter.getItem(i));
            mFundContainer.addView(v);
        }
        // The hint follows only the rows of the last page, so a single-page list shows it right
        // after its rows.
        if (mCurrentPage > 0 && mCurrentPage == mPageCount) {
            View hint = LayoutInflater.from(getActivity()).inflate(R.layout.item_simu_text_hint, null);
            mFundContainer.addView(hint);
        }
        // No footer is added on the last page, which ends paging.
        if (mCurrentPage == mPageCount) {
            return;
        }
        final View mLoadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_notice_article_foot_layout, null);
        mFundContainer.addView(mLoadMoreView);
        mLoadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer removes itself before the next page is appended, so new rows and any
                // new footer land at the end in order.
                mFundContainer.removeView(mLoadMoreView);
                mCurrentPage++;
                // Keeps the page index from passing mPageCount.
                if (mCurrentPage <= mPageCount)
                    addPageItems();
            }
        });
    }

    private void showEmptyView() {
        // Sets the empty text's height from SysUtils.getHeight before showing it, changing its
        // layout params in place.
        tvDataEmpty.getLayoutParams().height = SysUtils.getHeight(getActivity());
        ViewUtils.setVisibility(laySmCompanyFundTitleId, View.GONE);
        ViewUtils.setVisibility(tvDataEmpty, View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only fund rows register this listener, so the tag is the item set in addPageItems; a
        // null tag skips navigation.
        SimuCompany45Proto.SimuCompanyFund45ProtoItem itemData = (SimuCompany45Proto.SimuCompanyFund45ProtoItem) v.getTag();
        if (itemData != null) {
            ProductRouter.openProductDetail(FragSmCompanyFund.this, ProductRouter.ProductType.PROD_SM, itemData.getFundCode(), itemData.getFundName(), 0);
        }
    }

}
