/*
 * Base for the landscape trend-chart fragment. onCreate hides the action bar, and initViews sets
 * the three render layouts to orientation 0 with the title color. initViews also reads the chart
 * provider and tab flags from CacheStore and finishes when no provider is cached. parseArguments
 * takes the starting page and shows a one-time hint. The back button, the back key and state
 * events all leave through exitWithResult, which returns IT_FROM and IT_ID to the caller.
 */
package com.evlavo.fund.chart.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.chart.R;
import com.evlavo.lib.utils.StateMonitor;

/**
 * <p>描述：走势图横版</p>
 */
public abstract class FragDetailsLandBase extends AbsHbFrag implements StateMonitor.StateListener {


    @BindView(R.id.lay_render1)
    protected TendencyRenderLayout mLayRenderView1;

    @BindView(R.id.lay_render2)
    protected TendencyRenderLayout mLayRenderView2;

    @BindView(R.id.lay_render3)
    protected TendencyRenderLayout mLayRenderView3;

    protected TextView titleView;
    //横向的CHART
    protected ChartLayoutBase chartLayout;
    protected ChartDataModel provider = null;
    protected boolean[] smTabEnables = null;
    //是否退出状态
    protected boolean exitFlag = false;
    //选中的页面
    protected int selectedPage = -1;
    //返回方式
    protected int resultFrom = 0;
    //返回时携带的数据
    protected Intent resultIntent = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity to be an AppCompatActivity, or this cast throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mLayRenderView1.setOrientation(0);
        mLayRenderView2.setOrientation(0);
        mLayRenderView3.setOrientation(0);

        mLayRenderView1.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title));
        mLayRenderView2.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title));
        mLayRenderView3.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title));

        // The provider is read with get while the tab flags use take.
        provider = (ChartDataModel) CacheStore.get("KEY_CHART_PROVIDERDATA");
        smTabEnables = (boolean[]) CacheStore.take("KEY_CHART_SM_TAB_ENABLES");
        if (provider == null) {
            getActivity().finish();
        }
    }


    public int getSelectedPage() {
        return selectedPage;
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when IT_ID is missing, so selectedPage stays -1 only when there is
            // no bundle.
            selectedPage = bundle.getInt("IT_ID");
        }
        //只在第一次进入横版时提示
        boolean isChartLandEnter = FundApp.getApp().getsF().getBoolean("SF_ENTER_CHARLAND", false);
        if (!isChartLandEnter) {
            // The flag is stored before the hint pops, so the hint is not shown again once the
            // flag is saved.
            FundApp.getApp().getsF().edit().putBoolean("SF_ENTER_CHARLAND", true).apply();
            pop("点击走势图查看净值数据", false);
        }
    }

    @Override
    public void onStateChanged(int eventId, int destroyId) {
        // destroyId 1 exits unless exiting is already flagged: event 3 with destroy 1 and exitFlag
        // false calls exitWithResult, while event 1 with destroy 1 only sets exitFlag. destroyId 2
        // clears the flag, and any other destroyId sets it when it equals eventId.
        if (destroyId == 1) {
            if (destroyId == eventId) {
                exitFlag = true;
            }
            if (!exitFlag) {
                if (getActivity() != null) {
                    exitWithResult();
                }
            }

        } else if (destroyId == 2) {
            exitFlag = false;
        } else {
            if (destroyId == eventId) {
                exitFlag = true;
            }
        }
    }


    private void exitWithResult() {
        //返回当前页面结果
        if (chartLayout != null) {
            // With a chart, the pager's current page is returned and IT_FROM is 1. Without one,
            // IT_FROM is 0 and IT_ID keeps the value parsed from the arguments, or -1. getActivity
            // must be non-null here.
            selectedPage = chartLayout.getCurrentPage();
            resultFrom = 1;
        } else {
            resultFrom = 0;
        }
        resultIntent.putExtra("IT_FROM", resultFrom);
        resultIntent.putExtra("IT_ID", selectedPage);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ib_back) {
            exitWithResult();
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean onKeyBack(boolean onKeyDown) {
        // The result is set and the activity finished before the base back handling runs.
        exitWithResult();
        return super.onKeyBack(onKeyDown);
    }

    public abstract ChartLayoutBase getChartLayout();
}
