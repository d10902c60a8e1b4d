/*
 * Fetches a fund's basic info for the current user and turns each non-null section of the reply
 * into one tab, in the fixed order jj, jjgs, cc, tzfg. Each section is pushed into the view's
 * VmBasicInfo before showPages is called, so the child fragments created for those tabs can read
 * their data from that shared view model. A failed or malformed reply ends in showDataError, and a
 * reply with no sections ends in showNetworkError.
 */
package com.evlavo.fund.archive.basicinfo;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.archive.FragFundHoldConfig;
import com.evlavo.fund.archive.FragInvestStyle;
import com.evlavo.fund.archive.company.FragFundCompany;
import com.evlavo.fund.archive.fundinfo.FragGMFundBasicInfo;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.LinkedList;
import java.util.List;

public class BasicInfoPresenterImpl implements BasicInfoContract.BasicInfoPresenter {

    private BasicInfoContract.BasicInfoView view;
    private String fundCode;

    public BasicInfoPresenterImpl(BasicInfoContract.BasicInfoView view, String fundCode) {
        this.view = view;
        this.fundCode = fundCode;
    }

    @Override
    public void loadData() {
        view.showLoading2();
        // The user id is read from the router's user provider on each call, and the loading state
        // is cleared as the first step of the callback, so it is removed on every outcome.
        FundApi.getFundBasicInfo(fundCode, RouterManager.getInstance().getProvider(IUserProvider.class).getUserId(), result -> {
            view.hideLoading2();
            // Rejects a null result, a failed one, or one whose payload is not a BasicInfoBean; a
            // null mData also fails the instanceof test. An error message is only shown when the
            // reply carries mErr.
            if (result == null || !result.isSuccess() || !(result.mData instanceof BasicInfoBean)) {
                if (result != null && result.mErr != null) { // 错误提示
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                view.showDataError();
                return;
            }
            BasicInfoBean basicInfoBean = (BasicInfoBean) result.mData;
            renderBasicInfo(basicInfoBean);
        });
    }

    private void renderBasicInfo(BasicInfoBean basicInfoBean) {
        List<String> titleList = new LinkedList<>();
        List<Class<? extends Fragment>> fragList = new LinkedList<>();
        VmBasicInfo viewModel = view.getViewModel();
        // Titles and fragment classes are appended in step, so index i of both lists describes the
        // same tab, and the view model holds the data before any page exists.
        if (basicInfoBean.jj != null) {
            titleList.add("概况");
            fragList.add(FragGMFundBasicInfo.class);
            viewModel.setJj(basicInfoBean.jj);
        }

        if (basicInfoBean.jjgs != null) {
            titleList.add("基金公司");
            fragList.add(FragFundCompany.class);
            viewModel.setJjgs(basicInfoBean.jjgs);
        }

        if (basicInfoBean.cc != null) {
            titleList.add("持仓配置");
            fragList.add(FragFundHoldConfig.class);
            viewModel.setCc(basicInfoBean.cc);
        }

        if (basicInfoBean.tzfg != null) {
            titleList.add("投资风格");
            fragList.add(FragInvestStyle.class);
            viewModel.setTzfg(basicInfoBean.tzfg);
        }
        // When all four sections are null there is nothing to show, and this is reported as a
        // network error rather than a data error.
        if (titleList.isEmpty()) {
            view.showNetworkError();
            return;
        }
        view.showPages(titleList, fragList);
    }
}
