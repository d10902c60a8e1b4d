/*
 * Declares the two halves of a model-view-presenter pair for a fund holding screen.
 * ContractPresenter receives host lifecycle events, refresh requests and button taps, and
 * ContractView, an MvpView, is the surface the presenter calls back to render net worth, fund
 * details, flags, dialogs, loading and error states. Every method returns void, so the presenter
 * reports results only by calling view methods. Several presenter methods share names and
 * parameters with Android host callbacks, such as onResume, onPause, onDestroy and
 * onActivityResult.
 */
package com.evlavo.fund.hold;

import android.content.Intent;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.hold.model.FundArticleColumnListModel;

import java.util.List;

public interface FundHoldContract {

    interface ContractPresenter {
        void isReady();

        /**
         * Takes the same three values as Activity.onActivityResult; data may be null when the
         * launched screen sets no result intent.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onResume();

        void onPause();

        void onDestroy();

        void onRefresh();

        void onSelectTab();
        void onSellClick();
        void onBuyClick();
        void onShareClick();
        void onDetailClick();

        void onHelpClick();
        void onLoginClick();
        void onConfirmClick();
        void onCancelClick();
        void onBackClick();
        void onTradeRecordClick();

    }

    /**
     * Title and text take CharSequence so styled spans can be shown, while most other values
     * arrive as plain strings.
     */
    interface ContractView extends MvpView {
        void showNetWorth(NetWorthBean worthBean);

        void showTitle(CharSequence title);
        void showTip(String text);
        void showText(CharSequence text);
        void showPhone(String phone);
        void showAgreement(boolean isFinancial, boolean isFuture, String protocolNo);
        void showArticleColumns(List<FundArticleColumnListModel.FundArticleColumn> columns);
        /**
         * The three booleans share one type and are matched by position only, so callers must keep
         * the order order button, panel, buy button.
         */
        void showFlags(boolean btnOrderVisible, boolean panelVisible, boolean btnBuyVisible);
        void showFlaggedInfo(String str, String code, boolean bigTitle);
        void showFundInfo(String fundName, String state, String code);
        void showStatus(String text, boolean redeemable);
        void showCode(String code);
        /**
         * isSucc is a boxed Boolean and so can be null; an implementation that unboxes it must
         * handle that case. showDetailResult adds isBank to the same fields.
         */
        void showDialogResult(Boolean isSucc, String title, String backText, String confirmText);
        void showDetailResult(Boolean isSucc, String title, String backText, String confirmText, boolean isBank);
        void showResult(Boolean isSucc, String text);
        void dismissLoading();
        void setLoading(boolean isLoading);
        void showError(String text);
        void showMessage(String text);
        void showDetails(String tip, String text, String buttonText);
        void setButtons(boolean isBuy, boolean isOrder, boolean isSell);

        void showStringLists(List<String> list1, List<String> list2);

        void setSubmitEnabled(boolean isEnable);

        void setVisible(boolean isVisible);
        void showDate(String text);
        void showNotice(String text);
        void refresh();
        void showDone();


        void showEmpty();
    }

}
