/*
 * Pages through one fund's daily profits, 60 rows per request, on top of BaseProfitPresenter.
 * fetchPage queries a ProfitViewModel created on first use. The typed helpers read the result as
 * EntityDailyProfitListWrapper to decide emptiness and whether the page is the last one, and to
 * build HomeItems. Because the class extends the raw base type, each untyped override casts and
 * delegates to its typed helper.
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

public class FundProfitPresenter extends BaseProfitPresenter {

    private String fundCode;
    private ProfitViewModel viewModel;

    public FundProfitPresenter(LifecycleOwner lifecycleOwner, String fundCode, BaseProfitContract.View2 view) {
        super(lifecycleOwner, view);
        // Replaces the base default of 30 after super(), so both the request size and
        // isPageNotFull use 60.
        pageSize = 60;
        this.lifecycleOwner = lifecycleOwner;
        this.fundCode = fundCode;
    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int pageNo) {
        if (viewModel == null) {
            viewModel = new ProfitViewModel(lifecycleOwner);
        }
        return viewModel.loadDailyProfits(fundCode, pageNo, pageSize);
    }

    /**
     * A short page ends paging. For example, 45 rows against 60 gives true, while exactly 60 gives
     * false, so one more page is requested and may come back empty.
     */
    protected boolean isPageNotFull(EntityDailyProfitListWrapper data) {
        int size = data == null || CollectionUtils.isEmpty(data.dayIncomeList) ? 0 : data.dayIncomeList.size();
        return size < pageSize;
    }

    protected boolean isEmptyFirstPage(EntityDailyProfitListWrapper data) {
        return (data == null || data.dayIncomeList == null || data.dayIncomeList.isEmpty()) && isFirstPage();
    }

    protected Single<List<HomeItem>> toHomeItems(EntityDailyProfitListWrapper body) {
        // Both flags follow isFirstPage(), so the mapper gets true for both on page 1 and false
        // for both on later pages.
        return ProfitDetailMapper.buildDailyProfitItems(body == null ? new EntityDailyProfitListWrapper() : body, isFirstPage(), isFirstPage());
    }

    @Override
    protected boolean isEmptyFirstPage(Object data) {
        return isEmptyFirstPage((EntityDailyProfitListWrapper) data);
    }

    @Override
    protected boolean isLastPage(Object data) {
        return isPageNotFull((EntityDailyProfitListWrapper)data);
    }

    @Override
    protected Single convertToItems(Object data) {
        return toHomeItems((EntityDailyProfitListWrapper)data);
    }
}
