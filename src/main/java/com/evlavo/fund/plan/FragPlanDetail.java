/*
 * Shows the detail of one plan and acts as the view half of PlanContract2. PlanDetailProxy is
 * given the plan from the launch arguments and drives the page through the PlanView callbacks,
 * which set the transfer direction, amounts, summary counts, status tips, the record list and the
 * error or loading state. initData creates the proxy, attaches this view and then calls isReady,
 * in that order. Button clicks, back presses and activity results are passed to the proxy. When
 * the proxy reports a result through showResult, the page returns RESULT_OK, which makes
 * FragMyPlan refetch its list.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.TextBranchItemLay;
import com.evlavo.fund.plan.model.PlanStatusInfo;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragPlanDetail extends AbsHbFrag implements PlanContract2.PlanView {

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.planMark)
    TextView mTvPlanMark;
    @BindView(R.id.ivIconFrom)
    ImageView mIvIconFrom;
    @BindView(R.id.tvIconFrom)
    TextView mTvIconFrom;
    @BindView(R.id.tvPlanDetail1)
    TextView mTvPlanDetail1;
    @BindView(R.id.tvPlanDetail2)
    TextView mTvPlanDetail2;
    @BindView(R.id.ivIconTo)
    ImageView mIvIconTo;
    @BindView(R.id.tvIconTo)
    TextView mTvIconTo;
    @BindView(R.id.layPlan1)
    LinearLayout mlayPlanDetail1;
    @BindView(R.id.layPlanSus)
    TextBranchItemLay itemPlanSus;
    @BindView(R.id.layPlanTimsScheue)
    TextBranchItemLay itemPlanTime;
    @BindView(R.id.layAccumulated)
    TextBranchItemLay itemAccumulated;
    @BindView(R.id.lay_next_pay)
    LinearLayout mLayNextPay;
    @BindView(R.id.tvNextPayDate)
    TextView mTvNextPayDate;
    @BindView(R.id.tvNextPayActions)
    TextView mTvNextPayActions;
    @BindView(R.id.rcView)
    ListView mLv;
    @BindView(R.id.tvEmPty)
    TextView mTvEmpty;
    @BindView(R.id.layError)
    LinearLayout mLayError;
    @BindView(R.id.layPlanPauseActions)
    LinearLayout mLayPlanPauseActions;
    @BindView(R.id.tvPlanPauseActions)
    TextView mTvPlanPauseActions;
    @BindView(R.id.tvModify)
    TextView mTvModify;
    @BindView(R.id.tvPauseOrRecovery)
    TextView mTvPauseOrRecovery;
    @BindView(R.id.tvStop)
    TextView mTvStop;

    /**
     * This is the plan passed in as IT_BEAN; it is also handed to the proxy, and trackPageView
     * reads its type.
     */
    UpPlanInfo mPlan;
    /**
     * Once set, this list object is reused across showPlanList calls rather than replaced.
     */
    List<PlanStatusInfo> mDetailList;
    PlanDetailAdapter mAdapter;
    // p层
    PlanDetailProxy mProxy;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_plan_detail;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The same detail text is set on all three summary items until showPlanSummary replaces
        // it.
        itemPlanSus.setContentGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemPlanSus.setItemDetail("成功转入");
        itemPlanTime.setContentGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemPlanTime.setItemDetail("成功转入");
        itemAccumulated.setContentGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemAccumulated.setItemDetail("成功转入");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData is handed the launch arguments, so mPlan comes from them. Without IT_BEAN, null
        // goes to the proxy, and no page view is tracked.
        if (savedInstanceState != null) {
            mPlan = savedInstanceState.getParcelable("IT_BEAN");
        }
        mProxy = new PlanDetailProxy(getActivity(), this, mPlan);
        mProxy.attachView(this);
        mProxy.isReady();
    }

    @Override
    public void showError(String planType) {
        // An empty planType or any planType other than "1" shows layPlan1. For planType "1", that
        // layout, the empty text and the pause/recovery button are hidden.
        if (StringUtils.isEmpty(planType) || !StringUtils.isEqual("1", planType)) {
            mlayPlanDetail1.setVisibility(View.VISIBLE);
        } else {
            mlayPlanDetail1.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.GONE);
            mTvPauseOrRecovery.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDate(String date) {
        mTvPlanMark.setText(date);
    }

    @Override
    public void showPlanDetail(String planType, String cycleType, String name, String pic, String tail, String msg1, String msg2) {
        // For planType "1", money moves from the bank card to the piggy-bank current account, so
        // the bank logo goes on the "from" side. Any other type reverses the direction.
        if (StringUtils.isEqual("1", planType)) {
            ImageLoader.loadImage(ServiceLocator.getTransactionService().getBankLogoUrl(pic), mIvIconFrom);
            mTvIconFrom.setText(name + "\n(尾号" + tail + ")");
            mIvIconTo.setBackgroundResource(R.drawable.current);
            mTvIconTo.setText("储蓄罐活期");
        } else {
            mIvIconFrom.setBackgroundResource(R.drawable.current);
            mTvIconFrom.setText("储蓄罐活期");
            ImageLoader.loadImage(ServiceLocator.getTransactionService().getBankLogoUrl(pic), mIvIconTo);
            mTvIconTo.setText(name + "\n(尾号" + tail + ")");
        }
        mTvPlanDetail1.setText(msg1);
        // The unit depends on cycleType: msg2 "100" becomes "100元" for cycleType "1" and "100元/次"
        // for any other value, including empty.
        final boolean isSave = !StringUtils.isEmpty(cycleType) && StringUtils.isEqual("1", cycleType);
        mTvPlanDetail2.setText(msg2 + (isSave ? "元" : "元/次"));
    }

    @Override
    public void showPlanSummary(String tipSus, String susCount, String tipTimes, String timesCount, String tipTotal, String totalCount) {
        itemPlanSus.setItemDetail(tipSus);
        itemPlanSus.setItemValue(susCount);
        // Each value text is given the dark color #333333 after its value is set.
        itemPlanSus.getItemDetailValueView().setTextColor(Color.parseColor("#333333"));
        itemPlanTime.setItemDetail(tipTimes);
        itemPlanTime.setItemValue(timesCount);
        itemPlanTime.getItemDetailValueView().setTextColor(Color.parseColor("#333333"));
        itemAccumulated.setItemDetail(tipTotal);
        itemAccumulated.setItemValue(totalCount);
        itemAccumulated.getItemDetailValueView().setTextColor(Color.parseColor("#333333"));

    }

    @Override
    public void setLoading(boolean enable) {
        // When true, the modify action is greyed, the middle button reads "恢复" and the pause tip
        // is shown. When false, the button reads "暂停", the normal color returns and the tip is
        // hidden.
        if (enable) {
            mTvModify.setTextColor(Color.parseColor("#999999"));
            mTvPauseOrRecovery.setText("恢复");
            mTvPlanPauseActions.setVisibility(View.VISIBLE);
        } else {
            //显示暂停按钮
            mTvPauseOrRecovery.setText("暂停");
            mTvModify.setTextColor(Color.parseColor("#333333"));
            mTvPlanPauseActions.setVisibility(View.GONE);
        }

    }

    @Override
    public void showStatus(boolean show, String tip) {
        mTvPlanPauseActions.setVisibility(show ? View.VISIBLE : View.GONE);
        mTvPlanPauseActions.setText(tip);
    }

    @Override
    public void showTip(String left, String right) {
        mTvNextPayDate.setText(left);
        mTvNextPayActions.setText(right);
    }

    @Override
    public void showPlanList(List<PlanStatusInfo> list) {
        //初始化mDetailList
        if (mDetailList == null) {
            // The first non-empty list is kept by reference; an empty first list leaves
            // mDetailList null.
            if (list != null && list.size() > 0) {
                mDetailList = list;
            }
        } else {
            // Later calls clear the kept list and copy the new entries into it.
            mDetailList.clear();
            if (list != null && list.size() > 0) {
                mDetailList.addAll(list);
            }
        }
        if (mDetailList != null && mDetailList.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
            mLv.setVisibility(View.VISIBLE);
            // A new adapter is built on every refresh instead of notifying the old one.
            mAdapter = new PlanDetailAdapter(getActivity(), mDetailList);
            mLv.setAdapter(mAdapter);
            //控制ScrollView初始化与刷新时不指向底部
            ViewUtils.getListViewHeight(mLv);
            // The scroll is posted so that it runs after the list has been laid out.
            scrollListTo(0);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mLv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubmitEnabled3(boolean enable) {
        // When true, the content and action bar are hidden and only the error layout is shown;
        // when false, the reverse.
        if (enable) {
            mScrollView.setVisibility(View.GONE);
            mLayPlanPauseActions.setVisibility(View.GONE);
            mLayError.setVisibility(View.VISIBLE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mLayPlanPauseActions.setVisibility(View.VISIBLE);
            mLayError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // This pairs with hideLoading, which dismisses the same dialog through
        // showLoadingDialog(null, 0).
        showLoadingMsg("正在请求...", false, false);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(null, 0);
    }

    @Override
    public void showCycle(String s) {
        // The message is passed straight to AppLog.showOnUiThread.
        AppLog.showOnUiThread(s, false);
    }

    @Override
    public void showResult(boolean isSuccess, Bundle b) {
        // RESULT_OK is set regardless of isSuccess, so the list page refetches after any result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public boolean isBackInterceptEnabled() {
        return false;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        // Each of the four buttons calls a different proxy method; super.onXmlBtClick still runs
        // for every click.
        if (id == R.id.tvModify) {
            // 修改
            mProxy.onResume();
        } else if (id == R.id.tvPauseOrRecovery) {
            //暂停
            mProxy.onNextStep();
        } else if (id == R.id.tvStop) {
            //停止
            mProxy.onBackPressed();
        } else if (id == R.id.ibtRefresh) {
            mProxy.onSubmit();
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The proxy sees the result before the base class does.
        mProxy.onResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void scrollListTo(final int xh) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // The value passed in is used as the vertical scroll offset.
                mScrollView.scrollTo(0, xh);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
    }

    private void trackPageView() {
        if (mPlan != null) {
            final String type = mPlan.getPlanType();
            // planType "1" is tracked as the save detail page; any other type, including empty, is
            // tracked as the draw detail page.
            if (!StringUtils.isEmpty(type) && StringUtils.isEqual("1", type)) {
                AnalyticsHelper.trackPage(getActivity(), "Frag_plan_detail_save");
            } else {
                AnalyticsHelper.trackPage(getActivity(), "Frag_plan_detail_draw");
            }
        }

    }

    @Override
    public boolean onKeyBack(boolean isKey) {
        // The proxy is told about the cancel before default back handling runs.
        mProxy.onCancel();
        return super.onKeyBack(isKey);
    }
}
