/*
 * Shows the user's plans of one kind, either save plans (planType "1") or draw plans (planType
 * "2"), and lets the user open a plan's detail page or create a new plan. The plan list comes from
 * the launch arguments when they carry it; otherwise it is fetched with
 * FundTradeApi.requestScheduleList, and the reply arrives in onReqNetFinished. Both paths set
 * mPlans and then call showPlans, which filters, marks, sorts and binds the list. When the detail
 * or setting page returns RESULT_OK, the list is fetched again.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.entity.PlanInfos;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.callback.IPageCallback;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragMyPlan extends AbsHbFrag implements IReqNetFinished, IPageCallback {

    @BindView(R.id.lv_plan)
    MoreItemLayout mListView;

    /**
     * The request type that requestPlans acts on; any other value makes requestPlans do nothing.
     */
    private final int mRequestType = 1;
    /**
     * Picks the page mode: true keeps planType "1" plans, opens FragPlanSetting and tracks the
     * "save" page name; false keeps planType "2" plans, opens FragPlanDrawSetting and tracks the
     * "draw" page name.
     */
    private boolean mIsSavePlan;
    private int mPlanCount;
    private AdpFinancilalPlan mAdapter = null;
    /**
     * The unfiltered plan list, from the launch arguments or from the last successful fetch.
     */
    private List<UpPlanInfo> mPlans = null;
    private PlanInfos mPlanInfos = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_plan;
    }

    public boolean isBackInterceptEnabled() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the add-plan menu entry that onOptionsItemSelected routes to openPlanSetting.
        inflater.inflate(R.menu.fd_menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            //新增	定投计划
            openPlanSetting();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData is handed the launch arguments, so mIsSavePlan and mPlanInfos come from them.
        // Without IT_TYPE, mIsSavePlan stays false, so the page shows planType "2" plans.
        if (savedInstanceState != null) {
            mIsSavePlan = savedInstanceState.getBoolean("IT_TYPE");
            mPlanInfos = savedInstanceState.getParcelable("IT_ENTITY");
        }
        // The adapter starts with no data; rows arrive later through mListView.setData in
        // showPlans.
        mAdapter = new AdpFinancilalPlan(getActivity(), null);
        mAdapter.setListener(mItemClickListener);
        mListView.setAdapter(mAdapter);
        // Plans passed in at launch are shown at once, with no network request.
        if (mPlanInfos != null) {
            mPlans = mPlanInfos.getPlan();
            showPlans();
        } else {
            requestPlans(mRequestType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
    }

    private void trackPageView() {
        if (mIsSavePlan) {
            AnalyticsHelper.trackPage(getActivity(), "Frag_Plan_List_save");
        } else {
            AnalyticsHelper.trackPage(getActivity(), "Frag_Plan_List_draw");
        }
    }

    /**
     * displays all plan records in this page
     */
    private void showPlans() {
        // An empty or missing list closes the host activity rather than showing an empty page.
        if (mPlans == null || mPlans.size() <= 0) {
            getActivity().finish();
            return;
        }
        // Only plans whose planType matches mIsSavePlan remain; the sorting and marking below work
        // on this filtered copy.
        List<UpPlanInfo> plans = filterPlansByType(mPlans);
        mPlanCount = plans == null ? 0 : plans.size();
        if (mPlanCount > 0) {
            for (int i = 0, len = plans.size(); i < len; i++) {
                UpPlanInfo plan = plans.get(i);
                // A plan with cycle "1" and status "2" gets scehOver "2". findPendingPlanIndex
                // uses the same test to pick the selected row.
                if ("1".equals(plan.getPlanCycle()) && "2".equals(plan.getScheStatus())) {
                    plan.setScehOver("2");
                }
            }
            // This comparator puts plans whose scheStatus is "4" after all others and keeps the
            // order within each group.
            Collections.sort(plans, new Comparator<UpPlanInfo>() {
                @Override
                public int compare(UpPlanInfo o1, UpPlanInfo o2) {
                    return sortByStatus(o1, o2);
                }

                public int sortByStatus(UpPlanInfo o1, UpPlanInfo o2) {
                    boolean over1 = StringUtils.isEqual("4", o1.getScheStatus());
                    boolean over2 = StringUtils.isEqual("4", o2.getScheStatus());
                    return over1 == over2 ? 0 : (over1 ? 1 : -1);
                }
            });
            // Collections.sort is stable, so plans with equal scehOver keep the status order from
            // the first sort. The values are compared as strings, for example "1" before "2".
            Collections.sort(plans, new Comparator<UpPlanInfo>() {
                @Override
                public int compare(UpPlanInfo o1, UpPlanInfo o2) {
                    return sortByOver(o1, o2);
                }

                public int sortByOver(UpPlanInfo o1, UpPlanInfo o2) {
                    return o1.getScehOver().compareTo(o2.getScehOver());
                }
            });
        }

        // The filter may leave nothing, for example a draw page whose plans are all of type "1";
        // the activity is then closed as well.
        if (plans == null || plans.size() <= 0) {
            getActivity().finish();
            return;
        }
        // The value is -1 when no plan is pending, which is passed to the adapter as the selected
        // position.
        int firstPendingScheme = findPendingPlanIndex(plans);
        mAdapter.setSelectedPosition(firstPendingScheme);
        mListView.setData(plans);
    }

    /**
     * Opens the detail page for a tapped plan. The page title is the save label for planType "1"
     * and the draw label for any other type.
     */
    private PlanInfoCallback mItemClickListener = new PlanInfoCallback() {
        @Override
        public void onPlanInfo(UpPlanInfo plan) {
            if (plan == null) {
                return;
            }
            Bundle data = new Bundle();
            data.putParcelable("IT_BEAN", plan);
            if ("1".equals(plan.getPlanType())) {
                data.putString("IT_NAME", "存钱计划");
            } else {
                data.putString("IT_NAME", "取钱计划");
            }
            // REQUEST_PLAN_DETAIL ties the result back to onActivityResult, which refetches on
            // RESULT_OK.
            RouterHelper.launchFrag(FragMyPlan.this, "/gm/FragPlanDetail", data, REQUEST_PLAN_DETAIL);
        }
    };

    /**
     * 请求数据更新计划列表
     */
    private void requestPlans(int mRequestType) {
        // With no hboneNo, no request is sent and no loading dialog is shown, so the current list
        // stays as it is.
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (TextUtils.isEmpty(hboneNo)) {
            return;
        }
        if (mRequestType == 1) {
            showLoadingMsg("正在请求...", false, false);
            // NetCallback delivers the reply to onReqNetFinished on this fragment.
            FundTradeApi.requestScheduleList(hboneNo, mRequestType,
                    new NetCallback(this, this));
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        final int handleType = reqResult.mReqOpt.getHandleType();
        // If the fragment is no longer attached, the reply is dropped before any view is touched.
        if (getActivity() == null) {
            return;
        }
        if (handleType == 1) {
            // Dismisses the loading dialog shown in requestPlans, whether or not the request
            // succeeded.
            showLoadingDialog(null, 0);
            // On failure or an empty body, mPlans and the shown list are left unchanged.
            if (reqResult.isSuccess() && reqResult.mData != null) {
                mPlanInfos = (PlanInfos) reqResult.mData;
                mPlans = mPlanInfos.getPlan();
                showPlans();
            }
        }
    }

    /**
     * filters pan records by plan type, only one type plan records are kept for displaying
     *
     * @param plans plans
     * @return plan records collection belong to the specific plan type
     */
    private List<UpPlanInfo> filterPlansByType(List<UpPlanInfo> plans) {
        // Returns a new list and never null; the input list is not modified. For example, types
        // ["1","2","1"] on a save page yield two plans.
        List<UpPlanInfo> filtered = new ArrayList<>();
        if (plans != null && plans.size() > 0) {
            if (mIsSavePlan) {
                for (UpPlanInfo plan : plans) {
                    if ("1".equals(plan.getPlanType())) {
                        filtered.add(plan);
                    }
                }
            } else {
                for (UpPlanInfo plan : plans) {
                    if ("2".equals(plan.getPlanType())) {
                        filtered.add(plan);
                    }
                }
            }

        }
        return filtered;
    }

    /**
     * create a new plan
     */
    private void openPlanSetting() {
        Bundle data = new Bundle();
        // IT_TYPE tells the setting page which mode it was opened from.
        data.putBoolean("IT_TYPE", mIsSavePlan);
        data.putString("IT_NAME", mIsSavePlan ? "存钱计划" : "取钱计划");
        RouterHelper.launchFrag(this, mIsSavePlan ? "/gm/FragPlanSetting" : "/gm/FragPlanDrawSetting", data,
                REQUEST_PLAN_SETTING);
    }

    // find the index of first pending plan scheme
    private int findPendingPlanIndex(List<UpPlanInfo> plans) {
        // The value -1 means no plan has cycle "1" and status "2", or the list is empty.
        int index = -1;
        if (plans == null || plans.size() <= 0) {
            return index;
        }
        for (int i = 0, len = plans.size(); i < len; i++) {
            UpPlanInfo planInfo = plans.get(i);
            if ("1".equals(planInfo.getPlanCycle()) && "2".equals(planInfo.getScheStatus())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * These codes tell onActivityResult which page has returned.
     */
    private static final int REQUEST_PLAN_SETTING = 5;
    private static final int REQUEST_PLAN_DETAIL = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful create, edit, pause or stop on either page refetches the whole list.
        if (requestCode == REQUEST_PLAN_SETTING && resultCode == Activity.RESULT_OK) {
            requestPlans(1);
        } else if (requestCode == REQUEST_PLAN_DETAIL && resultCode == Activity.RESULT_OK) {
            requestPlans(1);
        }
    }
}
