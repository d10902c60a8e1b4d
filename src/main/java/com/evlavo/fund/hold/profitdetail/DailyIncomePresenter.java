/*
 * Loads one day's income breakdown for a fund and product code and gives the resulting items to
 * the view. load() creates a ProfitViewModel on first use, requests the data and attaches
 * resultObserver. A failure goes to showError, and a missing or empty day list goes to showEmpty.
 * Otherwise the EntitySomeGroupSomeDayProfit is turned into HomeItems by ProfitDetailMapper and
 * passed to showItems. There is no page state; each successful load hands the view a full item
 * list.
 */
package com.evlavo.fund.hold.profitdetail;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.hold.profitdetail.model.EntitySomeGroupSomeDayProfit;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.hold.profitdetail.model.ProfitViewModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DailyIncomePresenter implements ProfitDetailContract.Presenter{

    private LifecycleOwner lifecycleOwner;
    private String fundCode,productCode;
    private ProfitDetailContract.View2 view;
    private ProfitViewModel viewModel;

    public DailyIncomePresenter(LifecycleOwner lifecycleOwner, ProfitDetailContract.View2 view, String fundCode, String productCode) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.fundCode = fundCode;
        this.productCode = productCode;
    }

    @Override
    public void load() {
        // The view model is created once and reused, so repeated load() calls post into the same
        // LiveData.
        if (viewModel == null) {
            viewModel = new ProfitViewModel(lifecycleOwner);
        }
        LiveData<ReqResult<ReqNetOpt>> liveData = viewModel.loadDailyIncome(fundCode, productCode);
        liveData.observe(lifecycleOwner, resultObserver);
    }

    /**
     * A null result is dropped without updating the view. A failed result without its own error
     * object still reaches showError as a generic WrapException, so the view learns of the
     * failure.
     */
    private Observer<ReqResult<ReqNetOpt>> resultObserver = result -> {
        if (result == null) {
            return;
        }
        if (!result.isSuccess()) {
            if (result.mErr != null) {
                view.showError(result.mErr);
            } else {
                view.showError(new WrapException("未知错误", null, 0));
            }
            return;
        }
        if (result.mData == null) {
            view.showEmpty();
            return;
        }
        // The cast assumes a successful daily-income response carries this type; any other type
        // throws ClassCastException here.
        EntitySomeGroupSomeDayProfit bean = (EntitySomeGroupSomeDayProfit) result.mData;
        if (bean.dayIncomeList == null || bean.dayIncomeList.isEmpty()) {
            view.showEmpty();
            return;
        }
        // The subscription is disposed after the items are delivered or on error. A mapping error
        // is printed and shown to the view as a generic error.
        ProfitDetailMapper.buildSomeGroupProfitItems(bean).subscribe(new SingleObserver<List<HomeItem>>() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(List<HomeItem> value) {
                deliverItems(value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(new WrapException("未知错误", null, 0));
                if (disposable != null) {
                    disposable.dispose();
                }
            }

            public void deliverItems(List<HomeItem> value) {
                view.showItems(value);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
    };
}
