/*
 * Declares the two package-private halves of an MVP screen. View2 extends MvpView with methods
 * that render net worth, details and holdings, toggle loading, refresh and button states, and hand
 * back the host fragment, activity and share bitmaps. Presenter receives the view's lifecycle,
 * chart, retry, net-worth, share and tab events.
 */
package com.evlavo.fund.simu.archive;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.common.proto.SimuCpxqHmyxProto;
import com.evlavo.fund.simu.entity.SmArchiveDetailsBody;
import com.evlavo.fund.simu.entity.SmDetailsEntity;

import java.util.List;

public class SmArchiveContract {

    /**
     * Only code in this package can implement it; a presenter reaches the host through
     * getHostFragment and getHostActivity.
     */
    interface View2 extends MvpView {

        void setSubmitEnabled3(boolean enabled);

        void hideLoading9();

        Fragment getHostFragment();

        /**
         * The view supplies three separate bitmaps (share, chart, QR code), and showShareImage
         * takes a Bitmap back for display.
         */
        Bitmap getShareBitmap();

        Bitmap getChartBitmap();

        Bitmap getQrBitmap();

        void showShareImage(Bitmap shareBitmap);

        FragmentActivity getHostActivity();

        void refreshView();

        void showTabMessage(boolean redDot, String alertStr);

        void setRefreshing(boolean optional);

        void showLoading8();

        void showNetWorth(NetWorthBean productBody);

        /**
         * Receives both the archive details body and the details entity in one call, so the view
         * can render them together.
         */
        void showDetails(SmArchiveDetailsBody productBody, SmDetailsEntity smDetailsEntity);

        void showHoldings(List<SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem> itemList);

        /**
         * Takes two independent flags in one call, so callers must pass both each time.
         */
        void setButtonsEnabled(boolean openHeguiDetails, boolean isFengXianDialogShow);
    }

    interface Presenter {
        void onFundCodeChanged(String smProdCode);

        /**
         * Takes an AbsHbFrag, which lets the presenter act on the attached fragment.
         */
        void onFragmentAttached(AbsHbFrag hbFrag);

        void onPageShown();

        void onPageHidden();

        /**
         * Receives the chart's data Bundle together with the ChartConfig2 it applies to.
         */
        void onChartData(Bundle body, ChartConfig2 chartConfig2);

        void onChartSelected(ChartConfig2 chartConfig2);

        void onRetry();

        void onCompleted();

        /**
         * Opens the dividend/split list when the flag is set, else the net worth history.
         */
        void onNetWorthUpdated(NetWorthBean data, boolean unitNetWorth);

        void onNetWorthLoaded(NetWorthBean data);

        /** Opens the best-selected list. */
        void onSubscribe2();

        void onDetailsRequested();

        void isReady();

        void onSwitchTab();

        void onShareRequested(String fundCode);
    }
}
