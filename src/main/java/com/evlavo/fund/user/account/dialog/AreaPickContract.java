/*
 * Declares the view and data-provider interfaces of an MVP contract for the area pick screen. It
 * holds no logic, so implementations decide when each callback fires and what it shows.
 */
package com.evlavo.fund.user.account.dialog;

import android.content.Context;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.user.account.dialog.entity.AnnualEarning;
import com.evlavo.fund.user.entity.CustInf;

public interface AreaPickContract {

    /**
     * Each view callback reports the outcome of one step. The four-argument result methods pair a
     * success flag with a path, an error value and an empty flag.
     */
    interface AreaPickView extends MvpView {
        void setLoading(boolean loading);

        void showCountryError(String msg, int code);

        void showRequestResult(boolean success, String msg, int code, boolean multi);

        void showCountryResult(boolean success, String path, int error, boolean empty);

        void showAreaResult(boolean success, String path, int error, boolean empty);

        void showProvinceResult(boolean success, String path, int error, boolean empty);

        void showCityResult(boolean success, String path, int error, boolean empty);

        void showTownResult(boolean success, String path, int error, boolean empty);

        void showFinishResult(boolean success, String path, int error, boolean empty);

        void showErrorMessage(String msg, int errorType);

        void showErrorCode(int code, String msg);

        void showStatus(boolean success, String msg);
        void showStatusWithCode(boolean success, String msg, int code);
    }

    /**
     * Supplies what a view needs: the current AnnualEarning through isReady, the parent
     * AddressEditResult, the CustInf, and display text chosen by an int property.
     */
    interface PickDataProvider {
        AnnualEarning isReady();

        void setAnnualEarning(AnnualEarning item);
        AddressEditResult getPickParent();

        CustInf getCustInf();

        CharSequence getDisplayText(Context context, int property);
    }
}
