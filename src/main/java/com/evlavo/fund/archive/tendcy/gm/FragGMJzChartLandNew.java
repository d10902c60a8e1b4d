/*
 * Loads one fund's chart series for the item passed in the arguments and fills two parallel point
 * lists with it. It also keeps a parent tab's info line current. initFromFragment resolves the
 * owning fragment and the dataProvider, and readArguments supplies entity; refreshChart needs both
 * before it requests anything. The response goes to handJzData, which splits the delimited strings
 * into points and secondaryPoints, sends code 401, then lets setJzDisplay build markerInfo from
 * the last values. Single-finger touches replace the parent's info with the touched point, and
 * lifting the finger or deselecting restores markerInfo; the page listener is registered in
 * onResume and removed in onPause.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundChartJz;
import com.evlavo.fund.archive.tendcy.base.FragGmJzChartBaseNew;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.ChartSelectionListener;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 功能： 单位净值 走势 新款
 */
public class FragGMJzChartLandNew extends FragGmJzChartBaseNew implements ChartSelectionListener {
    /**
     * Set by initFromFragment, either to the owning FragFundDetailsLand itself or to the tab's
     * parent when the owner is a FragGMJzTab.
     */
    protected FragFundDetailsLand detailsFragment               = null;

    /**
     * Summary built by setJzDisplay from the last values of each list; it is null until a load
     * with all three lists succeeds, so restoring it before then passes null to the parent.
     */
    private ChartParams           markerInfo;
    /**
     * Comes from the "IT_ENTITY" argument; its code is the third request parameter, and
     * refreshChart does nothing while it is null.
     */
    ChartMode.DataListBean  entity;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_jz_char_land;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        super.initView(mRoot, savedInstanceState);
        // Touches go to the listener below; two-finger highlights are ignored and only
        // single-finger ones update the parent.
        lineChart.setCustomFingerTouchEnable(true, false);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTwoFingerHighlight(int selectionIndex, int selectionIndex2) {

            }

            @Override
            public void onSingleFingerHighlight(int selectionIndex, int selectionIndex2) {
                onOneFingerTouch(selectionIndex);
            }

            @Override
            public void onTouchActiveChanged(boolean touchActive) {
                // When the finger lifts, the highlight is cleared and the parent goes back to
                // showing the summary.
                if (!touchActive) {
                    lineChart.clearHighlight();
                    if (getParentFragment() instanceof FragGMJzTab) {
                        ((FragGMJzTab) getParentFragment()).setCharInf(markerInfo);
                    }
                }
            }
        });
    }

    @Override
    protected void initFromFragment(Fragment frag) {
        // If neither the argument nor the parent matches, frag is left as it was and the block
        // below may skip setting dataProvider.
        if(frag instanceof FragFundDetailsLand){
            this.frag=(FragFundDetailsLand)getTargetFragment();
        }else {
            Fragment parentFrag = getParentFragment();
            if(parentFrag instanceof FragGMJzTab){
                this.frag=(FragGMJzTab)getParentFragment();
            }else if(parentFrag instanceof FragFundDetailsLand){
                this.frag=(FragFundDetailsLand)getParentFragment();
            }
        }
        if (null!=this.frag){
            if(this.frag instanceof FragGMJzTab){
                Fragment fragParent = this.frag.getParentFragment();
                if(fragParent instanceof FragFundDetailsLand){
                    this.detailsFragment=(FragFundDetailsLand)fragParent;
                }
                // The chart data provider always comes from whichever fragment owns this one.
                this.dataProvider=((FragGMJzTab)this.frag).getChart();
            }else{
                this.detailsFragment=(FragFundDetailsLand)this.frag;
                this.dataProvider=((FragFundDetailsLand)this.frag).getChart();
            }
        }
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        if (bundle != null) {
            entity = bundle.getParcelable("IT_ENTITY");
        }
    }

    @Override
    protected void refreshChart() {

        if (entity != null && dataProvider != null && dataProvider.getNetWorth() != null) {
            // Sends the user's number, the fund code and the entity code; the loading indicator
            // and bindLifecycle wrap the call before subscribing.
            FundApi.getFundChartJz(UserCache.getCurrentUser().getHboneNo(),dataProvider.getNetWorth().getJjdm(),entity.code).compose(LoadingTransformers.loadingForFragment(this)).compose(bindLifecycle()).subscribe(new SilentCompleteObserver() {
                @Override
                public void onNext(Object o) {
                    onResult((ReqResult) o);
                }

                public void onResult(ReqResult<ReqNetOpt> mData) {
                    // An empty payload is reported with the same code 400 as a network error.
                    if (mData.mData == null) {
                        messageHandler.sendCode(400);
                        return;
                    }
                    FundChartJz temp = (FundChartJz) mData.mData;
                    handJzData(temp);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    messageHandler.sendCode(400);
                }
            });
        }
    }

    @ExceptionAnnotation
    private void handJzData(final FundChartJz fundChartJz) {
        // Without a separator the lists cannot be split, so failure is signalled.
        if (TextUtils.isEmpty(fundChartJz.splitStr)) {
            messageHandler.sendCode(400);
            return;
        }
        String currSplitStr;
        // String.split takes a regex, and ".", "|" and "$" are metacharacters; for example
        // "1.2".split(".") returns an empty array, so these three are escaped.
        if (StringUtils.isEqual((Object) ".", (Object) fundChartJz.splitStr)) {
            currSplitStr = "\\.";
        } else if (StringUtils.isEqual((Object) "|", (Object) fundChartJz.splitStr)) {
            currSplitStr = "\\|";
        } else if (StringUtils.isEqual((Object) "$", (Object) fundChartJz.splitStr)) {
            currSplitStr = "\\$";
        } else {
            currSplitStr=fundChartJz.splitStr;
        }

        // If any list is missing, no points are added but 401 is still sent below.
        if(!TextUtils.isEmpty(fundChartJz.dataListKey)&&!TextUtils.isEmpty(fundChartJz.dataList1)&&!TextUtils.isEmpty(fundChartJz.dataList2)){
            String[] xKeys= fundChartJz.dataListKey.split(currSplitStr);
            String[] dataLst1= fundChartJz.dataList1.split(currSplitStr);
            String[] dataLst2= fundChartJz.dataList2.split(currSplitStr);
            // Walks from the last key to the first, so points hold the reverse of server order;
            // with keys [a,b,c], points[0] uses c. A value list shorter than the keys yields ""
            // for the missing entries.
            for(int i=xKeys.length-1;i>=0;i--){
                ChartDataPoint each=new ChartDataPoint(new ChartValue(i>=dataLst1.length?"":dataLst1[i],"",xKeys[i]),1.0f);
                points.add(each);
                each=new ChartDataPoint(new ChartValue(i>=dataLst2.length?"":dataLst2[i],"",xKeys[i]),1.0f);
                secondaryPoints.add(each);
            }
        }

        // Sent only after both point lists are filled, and before the marker is built.
        messageHandler.sendCode(401);
        setJzDisplay(fundChartJz);
    }

    @ExceptionAnnotation
    protected void setJzDisplay(FundChartJz fundChartJz) {
        // A fresh marker is made on each load, replacing the previous summary.
        markerInfo = new ChartParams();
        String currSplitStr;
        if (StringUtils.isEqual((Object) ".", (Object) fundChartJz.splitStr)) {
            currSplitStr = "\\.";
        } else if (StringUtils.isEqual((Object) "|", (Object) fundChartJz.splitStr)) {
            currSplitStr = "\\|";
        } else if (StringUtils.isEqual((Object) "$", (Object) fundChartJz.splitStr)) {
            currSplitStr = "\\$";
        } else {
            currSplitStr=fundChartJz.splitStr;
        }

        if(!TextUtils.isEmpty(fundChartJz.dataListKey)&&!TextUtils.isEmpty(fundChartJz.dataList1)&&!TextUtils.isEmpty(fundChartJz.dataList2)){
            String[] dataLst1= fundChartJz.dataList1.split(currSplitStr);
            String[] dataLst2= fundChartJz.dataList2.split(currSplitStr);
            // A string made only of separators splits to length 0, which this check guards
            // against.
            if (dataLst1 != null && dataLst1.length > 0 && dataLst2 != null && dataLst2.length > 0) {
                // The last server-order entries match points[0] when the lists have equal length.
                markerInfo.primaryTitle = dataLst1[dataLst1.length - 1];
                markerInfo.secondaryTitle = dataLst2[dataLst2.length - 1];
                // Mode 1 marks the summary, while touched points use mode 2.
                markerInfo.setMode(1);
                if (getParentFragment() instanceof FragGMJzTab) {
                    ((FragGMJzTab) getParentFragment()).setCharInf(markerInfo);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers under itemId only while visible; onPause removes it so a paused page gets no
        // callbacks.
        if (getParentFragment() != null && getParentFragment() instanceof FragGMJzTab && ((FragGMJzTab) getParentFragment()).getCharView() != null) {
            ((FragGMJzTab) getParentFragment()).getCharView().addPageListener(itemId, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getParentFragment() != null && getParentFragment() instanceof FragGMJzTab && ((FragGMJzTab) getParentFragment()).getCharView() != null) {
            ((FragGMJzTab) getParentFragment()).getCharView().removePageListener(itemId);
        }
    }

    @Override
    public void onItemSelected(int index) {
    }

    @Override
    public void onItemDeselected(int index) {
        // Deselection behaves like lifting the finger: it clears the highlight and restores the
        // summary.
        lineChart.clearHighlight();
        if (getParentFragment() instanceof FragGMJzTab) {
            ((FragGMJzTab) getParentFragment()).setCharInf(markerInfo);
        }
    }

    private void onOneFingerTouch(int index) {
        // Tracked on every single-finger highlight, even when the index is then rejected.
        GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), "ONE_FINGER_TOUCH_EVENT");
        // Undoes the reverse order from handJzData; with 5 points, index 0 gives realIndex 4, the
        // first server-order entry. Indexes outside 0..size-1 return early.
        int realIndex = points.size() - 1 - index;
        if (realIndex < 0 || realIndex > points.size() - 1) {
            return;
        }
        String time, primaryVal, secondaryVal;
        ChartDataPoint temp = points.get(realIndex);
        ChartValue primary = temp.getFund();
        // Safe to index with realIndex because handJzData adds to both lists in pairs.
        ChartValue secondary = secondaryPoints.get(realIndex).getFund();
        // The point's time string must parse as a long, or Long.valueOf throws
        // NumberFormatException.
        time = DateUtils.format(Long.valueOf(temp.getTime()), "yyyy-MM-dd");
        primaryVal = primary.value;
        secondaryVal = secondary.value;
        ChartParams val = new ChartParams();
        val.setBenchmarkName(time);
        val.primaryTitle = primaryVal;
        val.secondaryTitle = secondaryVal;
        // Mode 2 shows the touched date with both values in place of the summary.
        val.setMode(2);
        if (getParentFragment() instanceof FragGMJzTab) {
            ((FragGMJzTab) getParentFragment()).setCharInf(val);
        }
    }
}
