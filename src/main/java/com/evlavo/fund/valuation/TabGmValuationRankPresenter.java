/*
 * Drives a tabbed container and treats each of its child fragments as a FragValuationRankGmList.
 * The selected index lives in position and is matched against the order of the child
 * FragmentManager's fragment list. refreshCurrent and onItemClick act on whatever tab selectTab
 * last stored, starting from 0. loadTitles fetches tab titles through FundApi and hands them, or
 * an error, to the view. A click on a row's collect checkbox updates that fund's collected state,
 * and any actual change is forwarded to the current child.
 */
package com.evlavo.fund.valuation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.entity.ValuationTitleEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

import java.util.List;

public class TabGmValuationRankPresenter extends BasePresenterImpl<TabGmValuationRankContract.View2> implements TabGmValuationRankContract.Presenter {
    private int position = 0;
    private FragmentManager fragmentManager;

    public TabGmValuationRankPresenter(TabGmValuationRankContract.View2 view) {
        // view must be a FragTabGmValuationRank, or this cast throws ClassCastException. Its child
        // fragment manager is captured once, here.
        fragmentManager = ((FragTabGmValuationRank) view).getChildFragmentManager();
    }

    @Override
    public void selectTab(int position) {
        this.position = position;
        // The index is stored even when it is beyond the fragment list. In that case no child is
        // notified.
        if (null != getFragments() && getFragments().size() > this.position) {
            FragValuationRankGmList fragment = (FragValuationRankGmList) getFragments().get(this.position);
            fragment.onTabSelected();
        }
    }

    @Override
    public void loadTitles() {
        // view must also implement LogUploadCallback, or the cast throws before any request is
        // made.
        FundApi.getValuationTitles((LogUploadCallback) view).compose(bindDisposable()).compose(LoadingTransformers.loadingForPresenter(view)).subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((ReqResult<ReqNetOpt>) o);
            }

            public void handleResult(ReqResult<ReqNetOpt> result) {
                // A response with no data is treated like a failure, so the view shows the same
                // error as in onError.
                if (null == result.mData) {
                    view.showError2();
                    return;
                }
                // mData is cast to ValuationTitleEntity; any other type throws here.
                ValuationTitleEntity netTitle = (ValuationTitleEntity) result.mData;
                view.showTitles(netTitle.getWzflList());
            }

            @Override
            public void onError(Throwable throwable) {
                view.showError2();
            }
        });
    }

    @Override
    public void onItemClick(View view) {
        Object tag = view.getTag();
        // Only views tagged with a RankItemViewHolder are handled. The adapter sets that tag on
        // each row's collect checkbox, so other clicks are ignored.
        if (tag instanceof ValuationRankAdapter.RankItemViewHolder) {
            ValuationRankAdapter.RankItemViewHolder holder = (ValuationRankAdapter.RankItemViewHolder) tag;
            // handleClick returns 0 when the stored collected state did not change. That happens
            // when the state already matched or the update failed, and the list fragment is then
            // told nothing.
            if (holder.handleClick(0) == 0) {
                return;
            }
            List<Fragment> fragments = getFragments();
            // After a change, the current tab's fragment receives the fund code and the new xunan
            // value from the holder's item.
            if (null != fragments && this.position < fragments.size()) {
                Fragment fragment = fragments.get(this.position);
                if (null != fragment) {
                    ((FragValuationRankGmList) fragment).onCollectChanged(holder.item.getJjdm(), holder.item.getXunan());
                }
            }
        }
    }

    @Override
    public void refreshCurrent() {
        // If position is past the end of the child list, nothing is refreshed.
        if (null != getFragments() && getFragments().size() > position) {
            ((FragValuationRankGmList) getFragments().get(position)).refresh();
        }
    }

    private List<Fragment> getFragments() {
        return fragmentManager.getFragments();
    }
}
