/*
 * Pages through daily profit entries for one fund code, 60 per page, by overriding the fetch,
 * last-page test, empty test and item conversion of BaseProfitPresenter. Each page is requested
 * through a ProfitViewModel bound to the lifecycle owner, and its dayIncomeList is turned into
 * HomeItem rows by ProfitDetailMapper.
 */
package com.evlavo.fund.hold.profitdetail;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.hold.profitdetail.model.EntityDailyProfitListWrapper;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.hold.profitdetail.model.ProfitViewModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

import io.reactivex.Single;

import java.util.List;

public class DailyProfitListPresenter extends BaseProfitPresenter<EntityDailyProfitListWrapper> implements DailyProfitContract.Presenter {

    private ProfitViewModel viewModel;
    private String fundCode;

    public DailyProfitListPresenter(LifecycleOwner owner, String fundCode, DailyProfitContract.View2 view) {
        super(owner, view);
        this.pageSize = 60;
        this.fundCode = fundCode;
        viewModel = new ProfitViewModel(owner);
    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int index) {
        return viewModel.loadGroupProfits(fundCode, index, pageSize);
    }

    @Override
    protected boolean isLastPage(EntityDailyProfitListWrapper responseData) {
        // A short page ends paging: 45 entries against a page size of 60 means last page, while
        // exactly 60 does not, so one more fetch follows and may come back empty; null data or a
        // null list counts as 0.
        int size = responseData == null || CollectionUtils.isEmpty(responseData.dayIncomeList) ? 0 : responseData.dayIncomeList.size();
        return size < pageSize;
    }

    @Override
    protected boolean isEmptyFirstPage(EntityDailyProfitListWrapper responseData) {
        // An empty response counts as empty only on the first page, so an empty later page is not
        // reported as empty here.
        return (responseData == null || responseData.dayIncomeList == null || responseData.dayIncomeList.isEmpty()) && isFirstPage();
    }

    @Override
    protected Single<List<HomeItem>> convertToItems(EntityDailyProfitListWrapper responseData) {
        // Null data is replaced with an empty wrapper so the mapper always receives an object, and
        // whether this is the first page is passed along.
        return ProfitDetailMapper.buildDailyProfitGroups(responseData == null ? new EntityDailyProfitListWrapper() : responseData, isFirstPage());
    }


}
