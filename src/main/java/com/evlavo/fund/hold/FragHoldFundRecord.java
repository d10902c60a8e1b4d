/*
 * Loads and shows a paged list of trade records for one held fund. initArgs reads the hold flag
 * and the fund item from the arguments, attaches the adapter and sends the first request.
 * requestTradeRecords builds a TradeHistoryRequest that carries its reqType. onRequestFinished
 * then appends to or replaces the adapter's items and advances mPageIndex. Tapping a record row
 * opens an H5 detail page, at most once per second.
 */
package com.evlavo.fund.hold;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.evlavo.datalib.request.TradeHistoryRequest;
import com.evlavo.fund.entity.TradeHistoryInf;
import com.evlavo.fund.entity.TradeHistorys;
import com.evlavo.fund.entity.TradeHoldItem;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.net.error.ErrorTips;

public class FragHoldFundRecord extends AbsHbFrag implements DataCallback {

    @BindView(R.id.listView)
    ListView mListView;

    private TradeRecordAdapter mAdapter;

    private boolean mIsHoldType;
    private TradeHoldItem mHoldItem;
    /**
     * One-based page number sent with each request. It is reset to 1 for any reqType other than 4
     * and incremented after each successful response.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * Time of the last accepted row tap, used to drop taps that arrive within 1000 ms of it.
     */
    private long mLastClickTime;


    /**
     * Handle type passed to execute and checked again in onRequestFinished to pick out this
     * fragment's responses.
     */
    private final static int REQ_TYPE_TRADE_RECORD = 3;
    private boolean mCanCancel = false;

    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_hold_record;
    }

    @Override
    protected void initArgs(android.os.Bundle bundle) {
        mIsHoldType = bundle.getBoolean("IT_TYPE", false);
        // mHoldItem must be present, because requestTradeRecords reads its fund code without a
        // null check.
        mHoldItem = bundle.getParcelable("IT_ENTITY");
        // The adapter is created only once and is reused if initArgs runs again.
        if (mAdapter == null) {
            mAdapter = new TradeRecordAdapter(getActivity(), null);
        }
        mListView.setAdapter(mAdapter);
        requestTradeRecords(1);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    // reqType 为 4 时加载下一页，其余从第一页重新加载
    private void requestTradeRecords(final int reqType) {
        if (reqType != 4) {
            mPageIndex = 1;
        }
        String lastPageContractNo = null;
        if (mAdapter != null && mAdapter.getCount() != 0) {
            lastPageContractNo = ((TradeHistoryInf) mAdapter.getItems().get(0)).getContractNo();
        }
        String tradeStatus = mIsHoldType ? "2" : "1";
        String uid = UserCache.getCurrentUser().getHboneNo();
        TradeHistoryRequest mRequester = TradeHistoryRequest.build(uid, "0", mPageIndex + "", mPageSize + "", null, tradeStatus, mHoldItem.getFundCode(), null);
        // Storing reqType on the request lets onRequestFinished tell a next-page load from a
        // reload.
        mRequester.setArgObj(reqType);
        mRequester.execute(REQ_TYPE_TRADE_RECORD, this);
    }


    @Override
    public void onRequestFinished(ResponseData<ResponseBean> response) {
        // A response can arrive after the fragment is detached, and returning here avoids touching
        // the adapter with no activity.
        if (getActivity() == null) {
            return;
        }
        if (response.mReqOpt.getHandleType() == REQ_TYPE_TRADE_RECORD) {
            // Unboxes the value stored by setArgObj, so every request of this handle type must
            // carry an Integer.
            final int reqType = (int) response.mReqOpt.getArgObj();
            if (response.isSuccess() && response.mData != null) {
                TradeHistorys mData = (TradeHistorys) response.mData;
                if (mData != null) {
                    int size = NumberUtils.parseInt(mData.getListNumber(), 0);
                    // A next-page response appends only when items already exist; for example,
                    // reqType 4 with 0 items replaces the list like a fresh load.
                    if (reqType == 4 && mAdapter.getCount() != 0) {
                        mAdapter.addItems(mData.getTradeList(), true, true);
                    } else {
                        mAdapter.setItems(mData.getTradeList(), true);
                    }
                    // After the first page loads, mPageIndex goes from 1 to 2, so a following
                    // reqType 4 request asks for page 2.
                    mPageIndex++;
                    mAdapter.getCount();
                }
            } else {
                // On failure an error tip is shown and the list keeps its current items.
                ErrorTips.show(response.mErr, false);
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == evlavo.android.palmfund.R.id.layout_trade_record) {
            onTradeItemClick(v.getTag());
        }
        return super.onXmlBtClick(v);
    }

    private void onTradeItemClick(final Object tag) {
        // Only a row holder tag set by the adapter is handled; any other tag is ignored.
        if (tag instanceof TradeRecordAdapter.TradeRecordHolder) {
            TradeHistoryInf entity = ((TradeRecordAdapter.TradeRecordHolder) tag).info;
            if (entity != null) {
                // mCanCancel is true only when the entry's cancel flag is the string "0".
                mCanCancel = "0".equals(entity.getCancelFlag());
                ActivityLauncher.createArgs("交易详情").putParcelable("IT_ENTITY", entity);
                // 防止一秒内重复点击
                if (Math.abs(System.currentTimeMillis() - mLastClickTime) > 1000) {
                    mLastClickTime = System.currentTimeMillis();
                    H5Navigator.startPage(this, "TI_HBFD_TRADE_RECORD", null, null);
                }
            }
        }
    }

}
