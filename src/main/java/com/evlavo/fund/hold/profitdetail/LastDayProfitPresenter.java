/*
 * Loads the latest-day share profit for a code and shows it as a list. load creates its
 * ProfitViewModel and LiveData observer on first use and attaches the observer to
 * loadShareProfit(code); the observer sorts each result into empty, error or data, and data goes
 * through ProfitDetailMapper.buildLastDayProfitItems, whose Single delivers the HomeItem list to
 * the view.
 */
package com.evlavo.fund.hold.profitdetail;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.hold.profitdetail.model.EntityLastDayProfitList;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.hold.profitdetail.model.ProfitViewModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LastDayProfitPresenter implements LastDayProfitContract.Presenter {

    private LastDayProfitContract.View2 view;
    private LifecycleOwner owner;
    private ProfitViewModel viewModel;
    private String code;
    private Observer<ReqResult<ReqNetOpt>> observer;

    public LastDayProfitPresenter(LifecycleOwner owner, LastDayProfitContract.View2 view, String code) {
        this.owner = owner;
        this.view = view;
        this.code = code;
    }

    @Override
    public void load() {
        if (viewModel == null) {
            viewModel = new ProfitViewModel(owner);
        }

        // The observer is built once and reused, so every load call attaches the same instance to
        // the LiveData that loadShareProfit returns.
        if (observer == null) {
            observer = (ReqResult<ReqNetOpt> result) -> {
                if (result == null) {
                    view.showEmpty();
                    return;
                }
                // Checked before mData, so a failed result shows its error even if it carries
                // data.
                if (!result.isSuccess()) {
                    view.showError(result.mErr);
                    return;
                }

                if (result.mData == null) {
                    view.showEmpty();
                    return;
                }

                ProfitDetailMapper.buildLastDayProfitItems((EntityLastDayProfitList) result.mData)
                        .subscribe(new SingleObserver<List<HomeItem>>() {
                            private Disposable disposable;

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // Kept so the subscription can be disposed once it delivers a list
                                // or fails.
                                disposable = d;
                            }

                            @Override
                            public void onSuccess(@NonNull List<HomeItem> list) {
                                // An empty mapped list still shows the empty state, even though
                                // the response itself had data.
                                if (list.isEmpty()) {
                                    view.showEmpty();
                                } else {
                                    view.showList(list);
                                }
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // A mapping error is only disposed; the view gets no error or
                                // empty call and keeps its previous state.
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            }
                        });
            };
        }
        viewModel.loadShareProfit(code)
                .observe(owner, observer);
    }


}
