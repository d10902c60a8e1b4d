/*
 * Pages through profits for one fund under a product code, 30 rows per request, on top of
 * BaseProfitPresenter, using ProfitViewModel.loadFundProfits. Emptiness and last-page detection
 * work as in FundProfitPresenter, reading EntityDailyProfitListWrapper.dayIncomeList. The untyped
 * overrides cast and delegate to typed helpers.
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

public class ProductProfitPresenter extends BaseProfitPresenter {

    private String productCode, fundCode;
    private ProfitViewModel viewModel;

    public ProductProfitPresenter(LifecycleOwner lifecycleOwner, String productCode, String fundCode, BaseProfitContract.View2 view) {
        super(lifecycleOwner, view);
        // Equals the base default but is set here explicitly, and isPageNotFull compares against
        // it.
        pageSize = 30;
        this.lifecycleOwner = lifecycleOwner;
        this.productCode = productCode;
        this.fundCode = fundCode;
    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int pageNo) {
        if (viewModel == null) {
            viewModel = new ProfitViewModel(lifecycleOwner);
        }
        return viewModel.loadFundProfits(fundCode, productCode, pageNo, pageSize);
    }

    /**
     * For example, 30 rows gives false and another page is requested; 12 rows gives true and
     * paging stops.
     */
    protected boolean isPageNotFull(EntityDailyProfitListWrapper data) {
        int size = data == null || CollectionUtils.isEmpty(data.dayIncomeList) ? 0 : data.dayIncomeList.size();
        return size < pageSize;
    }

    protected boolean isEmptyFirstPage(EntityDailyProfitListWrapper data) {
        return (data == null || data.dayIncomeList == null || data.dayIncomeList.isEmpty()) && isFirstPage();
    }

    protected Single<List<HomeItem>> toHomeItems(EntityDailyProfitListWrapper body) {
        // Only the second mapper flag follows isFirstPage(); the third is always false here,
        // unlike FundProfitPresenter, which passes isFirstPage() for both.
        return ProfitDetailMapper.buildDailyProfitItems(body == null ? new EntityDailyProfitListWrapper() : body, isFirstPage(), false);
    }

    @Override
    protected Single convertToItems(Object data) {
        return toHomeItems((EntityDailyProfitListWrapper) data);
    }

    @Override
    protected boolean isEmptyFirstPage(Object data) {
        return isEmptyFirstPage((EntityDailyProfitListWrapper) data);
    }

    @Override
    protected boolean isLastPage(Object data) {
        return isPageNotFull((EntityDailyProfitListWrapper) data);
    }
}
