/*
 * Supplies the fund-type tabs and company helpers for the ranking screen. The constructor reads
 * order numbers from a string-array resource into the shared FundClassTypes instance; isReady then
 * hands its fund types to the view and subscribes to a tip from the rank repository. selectCompany
 * records the current tab, which alone decides canLoadMore, and two helpers turn company results
 * into codes or a joined name string.
 */
package com.evlavo.fund.rank;

import android.content.Context;
import android.content.res.Resources;

import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.rank.entity.CompanyBriefEntity;

import java.util.ArrayList;
import java.util.List;

public class TabGmRankPresenter extends BasePresenterImpl<CompanyBriefContract.CompanyBriefView> implements CompanyBriefContract.CompanyBriefPresenter {

    /**
     * 当前选中的公司
     */
    private int tabIndex = 0;
    private List<FundClassTypes.FundTypeInfo> fundTypes;
    /**
     * Shared instance, so types added here are seen by every user of FundClassTypes.
     */
    private FundClassTypes fundTypeManager = FundClassTypes.getInstance();

    public TabGmRankPresenter(CompanyBriefContract.CompanyBriefView view) {
        loadFundTypeSettings(view);
    }

    /**
     * Works only when the view is an AbsHbFrag attached to an activity. Each entry must split on
     * "#" into exactly two parts; the first part is ignored and the second must be an integer, or
     * parseInt throws.
     */
    private void loadFundTypeSettings(CompanyBriefContract.CompanyBriefView view) {
        if (view instanceof AbsHbFrag) {
            Context context = ((AbsHbFrag)view).getActivity();
            if (null == context) return;
            Resources resources = context.getResources();
            String[] fundTypes = resources.getStringArray(R.array.fund_type_setting);
            for (String fundSetting : fundTypes) {
                String[] temp = fundSetting.split("#");
                if (null != temp && temp.length == 2) {
                    int order = Integer.parseInt(temp[1]);
                    fundTypeManager.addFundType(order);
                }
            }
        }
    }

    @Override
    public void selectCompany(int position) {
        this.tabIndex = position;
    }

    @Override
    public boolean canLoadMore() {
        // Only the first tab allows loading more.
        return (0 == tabIndex);
    }

    @Override
    public String[] formatCompanyNames(List<CompanyBriefEntity.Result> list) {
        // Returns null for a null or empty list and skips null items, so the array may be shorter
        // than the list.
        if (null == list || list.size() == 0) return null;
        List<String> nameList = new ArrayList<>();
        for (CompanyBriefEntity.Result result : list) {
            if (null == result) continue;
            nameList.add(result.getJgdm());
        }
        return nameList.toArray(new String[nameList.size()]);
    }

    @Override
    public String formatCompanyName(List<CompanyBriefEntity.Result> list) {
        // Joins short names with "、" and cuts at the last separator, which is always the trailing
        // one; e.g. A and B build "A、B、" and return "A、B". Null or empty input gives null; a list
        // of only nulls gives "".
        if (null == list || list.size() == 0) return null;
        StringBuffer names = new StringBuffer();
        for (CompanyBriefEntity.Result result : list) {
            if (null == result) continue;
            names.append(result.getJgjc() + "、");
        }

        if (names.toString().contains("、")) {
            return names.substring(0, names.lastIndexOf("、"));
        }
        return names.toString();
    }

    @Override
    public void isReady() {
        // The view receives the types before the tip subscription starts.
        fundTypes = fundTypeManager.getFundTypes();
        view.showCompanyList(fundTypes);
        subscribeCompanies();
    }

    private void subscribeCompanies() {
        // bindDisposable ties the subscription to this presenter; each tip emitted goes to
        // updateCompany(0, s).
        RepositoryProvider.getRankRepository().getTip().compose(bindDisposable()).subscribe(new PrintErrorObserver<String>() {
            @Override
            public void onNext(String s) {
                view.updateCompany(0, s);
            }
        });
    }
}
