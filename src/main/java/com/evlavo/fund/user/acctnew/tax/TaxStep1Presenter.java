/*
 * Loads the country list and the province-city data for the first tax step and shows both in the
 * view together. isReady shows the loading state and sends both requests, one after the other,
 * with this presenter as the callback. onReqNetFinished tells the two results apart by handle
 * type. It marks each request as finished whether it succeeded or not, and calls showCrsData and
 * hideLoading only once both are finished.
 */
package com.evlavo.fund.user.acctnew.tax;

import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.entity.CrsCountry;
import com.evlavo.fund.user.entity.CrsProvCity;
import com.evlavo.lib.utils.AppLog;

public class TaxStep1Presenter extends BasePresenterImpl<TaxStep1Contract.View2> implements IReqNetFinished, TaxStep1Contract.Presenter {
    private static final int REQUEST_COUNTRY = 0x01;
    private static final int REQUEST_PROV_CITY = 0x02;
    private boolean countryLoaded = false;
    private boolean provCityLoaded = false;
    private CrsCountry country;
    private CrsProvCity provCity;

    @Override
    public void isReady() {
        view.showLoading();
        AccountApi.queryCountryList(REQUEST_COUNTRY, this);
        AccountApi.queryProvincesCities(REQUEST_PROV_CITY, this);
    }
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // A result that arrives while the view is inactive is dropped, and its finished flag stays
        // unset.
        if (view.isActive()) {
            final int handleType = reqResult.mReqOpt.getHandleType();
            if (handleType == REQUEST_COUNTRY) {
                countryLoaded = true;
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    country = (CrsCountry) reqResult.mData;
                } else {
                    AppLog.showToast("未获取到数据,请重试");
                }

            } else if (handleType == REQUEST_PROV_CITY) {
                provCityLoaded = true;
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    provCity = (CrsProvCity) reqResult.mData;
                } else {
                    AppLog.showToast("未获取到数据,请重试");
                }

            }
            // A failed request still counts as loaded, so after its toast, showCrsData can receive
            // null for that part.
            if (countryLoaded && provCityLoaded) {
                view.showCrsData(country, provCity);
                view.hideLoading();
            }
        }

    }
}
