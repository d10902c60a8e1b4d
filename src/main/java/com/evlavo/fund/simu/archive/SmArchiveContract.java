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

/**
 * MVP contract for the private fund archive page. View2 is implemented by the page and Presenter
 * drives it.
 */
public class SmArchiveContract {

    interface View2 extends MvpView {

        void refreshHoldings();

        void refreshTradeDetails();

        Fragment getHoldingsFragment();

        /**
         * The three snapshots are bitmaps of the page, its top and its bottom, presumably combined
         * for share.
         */
        Bitmap createPageSnapshot();

        Bitmap createTopSnapshot();

        Bitmap createBottomSnapshot();

        void share(Bitmap shareBitmap);

        FragmentActivity getHostActivity();

        void refreshContent();

        void showDiagnoseTag(boolean redDot, String alertStr);

        void showBackToTop(boolean enable);

        void adjustCardHeight(boolean postDelay);

        void showNetWorth(NetWorthBean productBody);

        void showArchiveDetails(SmArchiveDetailsBody productBody, SmDetailsEntity smDetailsEntity);

        void showHmyxItems(List<SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem> itemList);

        /**
         * Toggles the compliance display. This is likely forwarded to
         * SmHeaderDetails.setHeguiStatus.
         */
        void updateHeguiStatus(boolean openHeguiDetails, boolean isFengXianDialogShow);
    }

    interface Presenter {
        void requestProduct(String smProdCode);

        void attach(AbsHbFrag hbFrag);

        void resizeScaleChart();

        void release();

        void loadChart(Bundle body, ChartConfig2 chartConfig2);

        void updateChart(ChartConfig2 chartConfig2);

        void onRefresh();

        void loadMore();

        /**
         * titleChanged tells the presenter whether the header title must be redrawn.
         */
        void refreshHeader(NetWorthBean data, boolean titleChanged);

        void refreshAll(NetWorthBean data);

        /**
         * Stops the diagnose countdown. Call it when leaving the page or tab so no countdown runs
         * afterwards.
         */
        void stopDiagnoseCountdown();

        void onDiagnoseTabSelected();

        void preload();

        void showTips();

        void setFundCode(String fundCode);
    }
}
