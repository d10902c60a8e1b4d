package com.evlavo.fund.archive.traderate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.lib.utils.StringUtils;

/**
 * Loads the trade notes for one fund and hands them to the view's ViewModel. It holds the view
 * only until ON_DESTROY.
 */
class PresenterImpl implements TradeNoticeContract.Presenter {
    private TradeNoticeContract.TradeNoticeView noticeView;

    public PresenterImpl(TradeNoticeContract.TradeNoticeView tradeNoticeView) {
        this.noticeView = tradeNoticeView;
    }

    @Override
    public void loadData(Bundle args) {
        // The fund code is read under "IT_FROM" and the sell-only flag under "IT_VALUE_1", which
        // is false when absent.
        String fundCode = args.getString("IT_FROM");
        boolean hideSection = args.getBoolean("IT_VALUE_1");
        // With no fund code the page closes and nothing is requested.
        if (StringUtils.isEmpty(fundCode)) {
            if (null != noticeView) {
                noticeView.closePage();
            }
            return;
        }
        if (noticeView == null) {
            return;
        }
        // The flag is stored before the request, so observers read the right value when the notes
        // arrive.
        noticeView.getViewModel().hideSections = hideSection;
        requestNotes(fundCode);
    }

    /**
     * 买卖须知
     */
    private void requestNotes(String fundCode) {
        if (null != noticeView) {
            noticeView.showLoading3();
        }
        FundTradeApi.requestTradeNotes(fundCode, 0, param -> {
            // A response that arrives after detach is dropped, including the loading hide.
            if (noticeView == null) {
                return;
            }
            noticeView.hideLoading3();
            // On failure or an unexpected payload, loading is hidden and the notes stay unchanged.
            // postValue hands the value to the main thread for observers.
            if (param.isSuccess() && param.mData instanceof TradeNotesEntity) {
                TradeNotesEntity tradeNotesEntity = (TradeNotesEntity) param.mData;
                noticeView.getViewModel().notes.postValue(tradeNotesEntity);
            }
        });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detach() {
        noticeView = null;
    }
}
