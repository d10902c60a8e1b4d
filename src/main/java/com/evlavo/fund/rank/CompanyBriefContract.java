/*
 * MVP contract for the company brief screen: the view shows fund type entries and replaces one
 * company name by index; the presenter selects by index, formats company names from result lists
 * and reports whether more can load.
 */
package com.evlavo.fund.rank;

import com.evlavo.fund.base.constants.FundClassTypes.FundTypeInfo;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.rank.entity.CompanyBriefEntity;

import java.util.List;

public interface CompanyBriefContract {
    interface CompanyBriefView extends MvpView {
         void showCompanyList(List<FundTypeInfo> fundTypeInfos);

        void updateCompany(int index, String companyName);
    }

    interface CompanyBriefPresenter {
         void selectCompany(int index);

        void isReady();

        String[] formatCompanyNames(List<CompanyBriefEntity.Result> results) ;

        boolean canLoadMore();

        String formatCompanyName(List<CompanyBriefEntity.Result> results);
    }
}
